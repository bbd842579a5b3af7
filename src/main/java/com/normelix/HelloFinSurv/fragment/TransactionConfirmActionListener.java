/*
 * On the dialog button, asks the hosting activity to show its receipt, choosing the call by
 * activity type. DetailsActivity and SendCashByCountryActivity each use their own receipt method,
 * while BillPaymentsActivity shows its receipt fragment. Any other host gets no action, and so
 * does a detached fragment, whose null activity fails every instanceof test.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.billpayment.BillPaymentsActivity;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;

class TransactionConfirmActionListener implements MessageDialog.ButtonClickListener {
    private final TransactionConfirmScreenFragment fragment;

    TransactionConfirmActionListener(TransactionConfirmScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onButtonClick() {
        if (fragment.getActivity() instanceof DetailsActivity) {
            ((DetailsActivity) fragment.getActivity()).showReceiptScreen();
        } else if (fragment.getActivity() instanceof SendCashByCountryActivity) {
            ((SendCashByCountryActivity) fragment.getActivity()).showTransactionReceipt();
        }else if (fragment.getActivity() instanceof BillPaymentsActivity){
            ((BillPaymentsActivity) fragment.getActivity()).showReceiptFragment();
        }
    }
}
