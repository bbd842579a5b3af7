/*
 * Refetches the transaction list through the fragment's fetchTransactions whenever the attached
 * view is clicked, keeping no state of its own.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class TransactionsRefreshClickListener implements View.OnClickListener {
    final TransactionsFragment fragment;

    TransactionsRefreshClickListener(TransactionsFragment transactionsFragment) {
        this.fragment = transactionsFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.fetchTransactions();
    }
}
