/*
 * Final screen after a PIN has been set or changed. It hides the action bar, shows a success
 * message and offers one button that finishes the host activity. In set mode the message is
 * replaced with the set-PIN text; otherwise the layout's own text stays. While the fragment is
 * resumed, the root view takes focus and swallows the Back key, so the button is the way out.
 */
package za.co.normelix.bank.changepin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

public class ChangeCardPinSucessFragment extends Fragment {


    public static final String TAG = ChangeCardPinSucessFragment.class.getName();
    TextView successText;

    Button cancelButton;

    private boolean isForSetPin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        view = inflater.inflate(R.layout.fragment_change_card_pin_sucess_layout, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        successText = view.findViewById(R.id.textViewPinSuccess);

        cancelButton = view.findViewById(R.id.dialog_change_card_pin_bt_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Requires an arguments bundle; ChangeCardPinConfirmation.navigateToSuccess supplies
        // isForSetPin.
        isForSetPin = getArguments().getBoolean("isForSetPin");

        if (isForSetPin) {
            successText.setText(getResources().getString(R.string.set_card_pin_success));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener receives key events only while the root view has focus, so the view is
        // made focusable and focused each time the fragment resumes.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes Back; all other keys fall through to normal
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }
}
