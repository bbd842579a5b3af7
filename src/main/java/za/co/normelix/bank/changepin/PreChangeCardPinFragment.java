/*
 * Intro screen for changing a card PIN. Its Cancel and Change buttons share one click handler that
 * chooses the action by view id: Cancel passes to the activity's back handling, and Change pushes
 * ChangeCardPin in change mode. The action bar is shown with the change-PIN title.
 */
package za.co.normelix.bank.changepin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;

public class PreChangeCardPinFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = PreChangeCardPinFragment.class.getName();
    Button cancelButton;
    Button changeButton;

    @Override
    public void onClick(View v) {
        // Both buttons register this fragment as their listener in onCreateView, so the view id
        // decides which action runs.
        if (v.getId() == R.id.dialog_change_card_pin_bt_cancel) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.dialog_change_card_pin_bt_change) {
            // navigate to change card pin screen
            Fragment fragment = new ChangeCardPin();
            Bundle bundle = new Bundle();
            // false selects the change-mode titles in ChangeCardPin and makes it log the
            // CHANGE_CARD_PIN analytics event.
            bundle.putBoolean("isForSetPin", false);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).addFragment(fragment, "ChangeCardPin");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;

        view = inflater.inflate(R.layout.fragment_pre_change_card_pin, container, false);

        cancelButton = view.findViewById(R.id.dialog_change_card_pin_bt_cancel);
        changeButton = view.findViewById(R.id.dialog_change_card_pin_bt_change);

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.change_card_pin_title));

        cancelButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);

        return view;
    }
}
