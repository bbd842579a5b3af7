/*
 * Cancel listener for the transactions load error dialog; it ignores its fragment and does nothing
 * on click.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TransactionsLoadErrorCancelListener implements MessageDialog.ButtonClickListener {
    TransactionsLoadErrorCancelListener(TransactionsFragment transactionsFragment) {
    }

    @Override
    public void onButtonClick() {
    }
}
