/*
 * Screen shown after a successful transfer; while it is resumed, its root view takes focus and
 * consumes the back key so back does nothing, and its lifecycle and dialog callbacks are left
 * empty.
 */
package za.co.normelix.bank.transfer.fragments;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import za.co.normelix.bank.base.BaseFragment;

public class TransferSuccessFragment extends BaseFragment {

    public static final String TAG = TransferSuccessFragment.class.getName();

    TextView messageView;

    Button okButton;

    @Override
    public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Returning true marks back as handled; any other key returns false and is processed
        // normally.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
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
