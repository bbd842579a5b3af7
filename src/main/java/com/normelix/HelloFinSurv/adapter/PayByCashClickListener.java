/*
 * Pay-by-cash click handler for one transaction row. When the adapter has a listener, it logs an
 * analytics event and reads the reference number of the transaction at the stored position. It
 * then opens the pay-in points screen through Navigate with the fragment's context.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.fragment.TransactionsFragment;
import com.normelix.HelloFinSurv.util.Navigate;

public final class PayByCashClickListener implements View.OnClickListener {

    public final TransactionAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View view) {
        TransactionAdapter transactionAdapter = this.adapter;
        // The position is fixed when the listener is built, so the click reads whatever
        // transaction sits at that index when it happens.
        int index = this.position;
        if (transactionAdapter.listener != null) {
            AnalyticsManager.getInstance().trackEventWithDefaults("CLICKED_PAY_BY_CASH");
            TransactionAdapter.OnTransactionActionListener onTransactionActionListener = transactionAdapter.listener;
            String refNumber = transactionAdapter.transactions.get(index).getRefNumber();
            TransactionsFragment transactionsFragment = (TransactionsFragment) onTransactionActionListener;
            // The listener must be a TransactionsFragment; any other implementation throws
            // ClassCastException here.
            Navigate.toPayInPointsActivity(transactionsFragment.getContext(), refNumber, 2);
        }
    }

    public PayByCashClickListener(TransactionAdapter transactionAdapter, int position) {
        this.adapter = transactionAdapter;
        this.position = position;
    }
}
