/*
 * Dialog button listener that does nothing on click; the fragment passed to its constructor is not
 * stored.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TransactionsDialogCallback implements MessageDialog.ButtonClickListener {
    TransactionsDialogCallback(TransactionsFragment fragment) {
    }

    @Override
    public void onButtonClick() {
    }

}
