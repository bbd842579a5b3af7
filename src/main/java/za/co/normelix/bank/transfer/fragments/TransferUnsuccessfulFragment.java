/*
 * Screen shown after a failed transfer, carrying an optional error payload whose toString text
 * replaces the layout's message. newInstance builds the generated subclass and stores the payload,
 * showErrorMessage hides the action bar and writes the text, and while the screen is resumed its
 * root view consumes the back key.
 */
package za.co.normelix.bank.transfer.fragments;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import za.co.normelix.bank.base.BaseFragment;

public class TransferUnsuccessfulFragment extends BaseFragment {

    public static final String TAG = TransferUnsuccessfulFragment.class.getName();

    TextView messageView;


    Button okButton;
    /**
     * Set only through newInstance; null leaves the layout's own subtitle text in place.
     */
    private Object errorPayload = null;

    public static TransferUnsuccessfulFragment newInstance(Object message) {
        TransferUnsuccessfulFragment_.FragmentBuilder_ builder = new TransferUnsuccessfulFragment_.FragmentBuilder_();
        // The payload is assigned to the field directly rather than placed in the fragment
        // arguments.
        TransferUnsuccessfulFragment transferUnsuccessfulFragment = builder.build();
        transferUnsuccessfulFragment.errorPayload = message;
        return transferUnsuccessfulFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Consuming back keeps the user on this screen, leaving the OK button as the way out.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                return true;
            }
            return false;
        });
    }

    @Override
    public void initPresenter() {

    }

    public void showErrorMessage() {
        AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
        appCompatActivity.getSupportActionBar().hide();
        // With a null payload the text view is left untouched.
        if (errorPayload != null) {
            messageView.setText(errorPayload.toString());
        }
    }

    @Override
    public void onOkClickErrorProccedDialog(String errorType) {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String errorType) {

    }

    @Override
    public void handleBackPress() {

    }

    public void onSessionExpired() {

    }
}
