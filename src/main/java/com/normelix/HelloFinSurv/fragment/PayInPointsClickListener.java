/*
 * Opens the pay-in-points screen for the first transaction's reference number when the view is
 * clicked, passing 0 as the final argument.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.normelix.HelloFinSurv.util.Navigate;

class PayInPointsClickListener implements View.OnClickListener {
    private final TransactionReciptFragment fragment;

    PayInPointsClickListener(TransactionReciptFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        Navigate.toPayInPointsActivity(fragment.getContext(), fragment.transactions.get(0).getRefNumber(),0);
    }
}
