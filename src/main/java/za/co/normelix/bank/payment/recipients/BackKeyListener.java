package za.co.normelix.bank.payment.recipients;

import android.view.KeyEvent;
import android.view.View;

// Consumes the back key so that it does nothing on this screen
class BackKeyListener implements View.OnKeyListener {

    BackKeyListener(RecipientDetailsFragment fragment) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the back key is consumed. Every other key returns false and keeps its normal
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
