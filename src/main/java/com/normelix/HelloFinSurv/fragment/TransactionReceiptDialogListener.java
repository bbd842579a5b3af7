/*
 * Passes the request code stored at construction to the receipt fragment's handleError when the
 * dialog button is clicked, so one class serves every error code.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TransactionReceiptDialogListener implements MessageDialog.ButtonClickListener {
    private final TransactionReciptFragment fragment;
    private final int requestCode;

    TransactionReceiptDialogListener(TransactionReciptFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override public void onButtonClick() {
        fragment.handleError(requestCode);
    }
}
