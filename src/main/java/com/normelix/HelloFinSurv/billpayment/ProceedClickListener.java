/*
 * Passes a click on the proceed button to the fragment's onContinueClicked, with no checks of its
 * own.
 */
package com.normelix.HelloFinSurv.billpayment;

import android.view.View;

class ProceedClickListener implements View.OnClickListener {
    final BillPaymentTransactionFragment fragment;

    ProceedClickListener(BillPaymentTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onContinueClicked();
    }
}
