/*
 * Captures the fragment and transaction id when the dialog is built and passes both to the static
 * TransactionsFragment.deleteTransaction on click, adding no checks of its own.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

// Deletes the transaction once the dialog button is pressed
class TransactionDeleteConfirmListener implements MessageDialog.ButtonClickListener {
    final TransactionsFragment fragment;
    final String transactionId;

    TransactionDeleteConfirmListener(TransactionsFragment fragment, String transactionId) {
        this.fragment = fragment;
        this.transactionId = transactionId;
    }

    @Override
    public void onButtonClick() {
        TransactionsFragment.deleteTransaction(fragment, transactionId);
    }

}
