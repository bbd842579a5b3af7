/*
 * Message-dialog button listener for the insufficient-funds screen that ignores its fragment and
 * does nothing on click.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class InsufficientFundsNoopListener implements MessageDialog.ButtonClickListener {

    InsufficientFundsNoopListener(InSufficientFundsFragment f) {

    }

    @Override
    public void onButtonClick() {
    }
}
