/*
 * Dialog button listener for the remittance fragment whose press runs no code.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class RemittanceDialogCallback implements MessageDialog.ButtonClickListener {

    RemittanceDialogCallback(RemittanceFragment r) { }

    @Override
    public void onButtonClick() {
    }
}
