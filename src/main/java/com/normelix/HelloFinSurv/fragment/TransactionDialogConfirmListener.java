/*
 * Pay-now confirmation listener that holds the fragment, reference number and row position until
 * the dialog button fires.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TransactionDialogConfirmListener implements MessageDialog.ButtonClickListener {
    final TransactionsFragment fragment;
    final String referenceNumber;
    final int position;

    TransactionDialogConfirmListener(TransactionsFragment transactionsFragment, String referenceNumber, int position) {
        this.fragment = transactionsFragment;
        this.referenceNumber = referenceNumber;
        this.position = position;
    }

    @Override
    public void onButtonClick() {
        // Spaces are stripped first, so "AB 12 34" is sent as "AB1234".
        TransactionsFragment.payNow(fragment, referenceNumber.replace(" ", ""), position);
    }
}
