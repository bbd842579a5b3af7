/*
 * EFT click handler for one transaction row. When the adapter has a listener, it logs an analytics
 * event. It then passes the transaction's payment link and reference number to the
 * TransactionsFragment's onReceiptClicked.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.fragment.TransactionsFragment;

public final class PayByEftClickListener implements View.OnClickListener {

    public final TransactionAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View view) {
        TransactionAdapter transactionAdapter = this.adapter;
        int index = this.position;
        if (transactionAdapter.listener != null) {
            AnalyticsManager.getInstance().trackEventWithDefaults("CLICKED_PAY_BY_EFT");
            TransactionAdapter.OnTransactionActionListener onTransactionActionListener = transactionAdapter.listener;
            // A null payment link is sent as an empty string, so the fragment never receives null
            // for the link.
            String str = "";
            if (transactionAdapter.transactions.get(index).getPaymentLink() != null) {
                str = transactionAdapter.transactions.get(index).getPaymentLink();
            }
            String refNumber = transactionAdapter.transactions.get(index).getRefNumber();
            // The listener must be a TransactionsFragment, otherwise the cast throws
            // ClassCastException.
            TransactionsFragment transactionsFragment = (TransactionsFragment) onTransactionActionListener;
            transactionsFragment.onReceiptClicked(str, refNumber);
        }
    }

    public PayByEftClickListener(TransactionAdapter transactionAdapter, int position) {
        this.adapter = transactionAdapter;
        this.position = position;
    }
}
