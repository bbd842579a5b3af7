/*
 * Dialog button listener with an empty click handler. The fragment passed to its constructor is
 * not kept.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TransactionReceiptEmptyListener implements MessageDialog.ButtonClickListener {
    TransactionReceiptEmptyListener(TransactionReciptFragment fragment) {
    }

    @Override
    public void onButtonClick() {
    }
}
