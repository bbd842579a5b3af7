/*
 * Decides what the dialog button does after a transaction confirmation, from the request code
 * given at construction and the type of the hosting activity. Code 9999 and any code without its
 * own branch share one path. That path finishes a DetailsActivity or SendCashByCountryActivity
 * host, goes home from a BillPaymentsActivity host, or otherwise pops the back stack. Code -9998
 * leads to the host's increase-limit handler, and 5247 shows loading on a BillPaymentsActivity
 * host.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.billpayment.BillPaymentsActivity;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;
import com.normelix.HelloFinSurv.util.Navigate;

class TransactionConfirmDialogListener implements MessageDialog.ButtonClickListener {
    private final TransactionConfirmScreenFragment fragment;
    private final int requestCode;

    TransactionConfirmDialogListener(TransactionConfirmScreenFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override public void onButtonClick() {
        // The 9999 branch and the final else act identically, so a change to one must be repeated
        // in the other or they will diverge.
        if (requestCode == 9999) {
            if (fragment.getActivity() instanceof DetailsActivity || fragment.getActivity() instanceof SendCashByCountryActivity) {
                fragment.getActivity().finish();
            } else if (fragment.getActivity() instanceof BillPaymentsActivity){
                Navigate.toHomePageActivity((BillPaymentsActivity)fragment.getActivity());
            }else if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (requestCode == -9998) {
            // A BillPaymentsActivity host handles this code directly, with no back-stack change.
            if (fragment.getActivity() instanceof BillPaymentsActivity){
                ((BillPaymentsActivity) fragment.getActivity()).onIncreaseLimitClicked();
            }else {
                fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount();
                if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack();
                }
                // popBackStack only queues the pop, so this count still includes the entry just
                // queued. The handler below therefore runs whenever a pop was queued and the
                // activity is still alive.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() &&
                        fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    if (fragment.getActivity() instanceof DetailsActivity) {
                        ((DetailsActivity) fragment.getActivity()).onIncreaseLimitClicked();
                    }
                    if (fragment.getActivity() instanceof SendCashByCountryActivity) {
                        ((SendCashByCountryActivity) fragment.getActivity()).onIncreaseLimitClicked();
                    }
                }
            }
        } else if (requestCode == 5247 && fragment.getActivity() instanceof BillPaymentsActivity) {
            ((BillPaymentsActivity) fragment.getActivity()).showLoading();
        } else {
            // Reached for any other code, including 5247 when the host is not a
            // BillPaymentsActivity.
            if (fragment.getActivity() instanceof DetailsActivity || fragment.getActivity() instanceof SendCashByCountryActivity) {
                fragment.getActivity().finish();
            } else if (fragment.getActivity() instanceof BillPaymentsActivity){
                Navigate.toHomePageActivity((BillPaymentsActivity)fragment.getActivity());
            }else if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
