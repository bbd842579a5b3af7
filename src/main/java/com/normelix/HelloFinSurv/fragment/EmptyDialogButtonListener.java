/*
 * Dialog button listener that does nothing on click; the remittance fragment passed to its
 * constructor is not kept.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EmptyDialogButtonListener implements MessageDialog.ButtonClickListener {
    EmptyDialogButtonListener(AddRemittanceFragment fragment) {
    }

    @Override
    public void onButtonClick() {
        // no action on click
    }
}
