/*
 * Dialog listener that, when its button is pressed, redraws a single row of the transactions
 * adapter at the position captured when the dialog was built.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TransactionItemRetryListener implements MessageDialog.ButtonClickListener {
    final TransactionsFragment fragment;
    final int position;

    TransactionItemRetryListener(TransactionsFragment transactionsFragment, int position) {
        this.fragment = transactionsFragment;
        this.position = position;
    }

    @Override
    public void onButtonClick() {
        this.fragment.adapter.notifyItemChanged(this.position);
    }
}
