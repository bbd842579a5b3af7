package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * Confirm button that passes the tapped row's position to the fragment's handleErrorCode.
 */
class TransactionDeleteConfirmListener implements MessageDialog.ButtonClickListener {
    final TransactionsFragment fragment;
    final int position;

    TransactionDeleteConfirmListener(TransactionsFragment transactionsFragment, int i) {
        this.fragment = transactionsFragment;
        this.position = i;
    }

    @Override // com.normelix.HelloFinSurv.dialog.MessageDialog.ButtonClickListener
    public void onButtonClick() {
        TransactionsFragment.handleErrorCode(fragment, position);
    }
}
