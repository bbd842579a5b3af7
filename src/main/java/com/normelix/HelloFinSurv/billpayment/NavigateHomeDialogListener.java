/*
 * Returns the user to the home page when the dialog button is pressed, using the fragment's
 * current activity.
 */
package com.normelix.HelloFinSurv.billpayment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Navigate;

class NavigateHomeDialogListener implements MessageDialog.ButtonClickListener {
    final BillPaymentTransactionFragment fragment;

    NavigateHomeDialogListener(BillPaymentTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick() {
        // The cast requires the fragment to be hosted by BillPaymentsActivity.
        BillPaymentsActivity activity = (BillPaymentsActivity) fragment.getActivity();
        Navigate.toHomePageActivity(activity);
    }
}
