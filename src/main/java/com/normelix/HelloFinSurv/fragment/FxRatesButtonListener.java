/*
 * Supplies a message-dialog button listener built from an FX rates fragment; a click runs no code.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class FxRatesButtonListener implements MessageDialog.ButtonClickListener {
    FxRatesButtonListener(FXRatesFragment fxRatesFragment) {
    }

    @Override
    public void onButtonClick() {

    }
}
