/*
 * Opens the receipt screen when the insufficient-funds dialog button is pressed. It calls the
 * receipt method that matches the host: DetailsActivity, BillPaymentsActivity or
 * SendCashByCountryActivity. For any other host the click does nothing.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.billpayment.BillPaymentsActivity;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;

class InsufficientFundsButtonListener implements MessageDialog.ButtonClickListener {

    final InSufficientFundsFragment fragment;
    InsufficientFundsButtonListener(InSufficientFundsFragment f) {
        this.fragment = f;
    }

    @Override
    public void onButtonClick() {
        if(fragment.getActivity() instanceof DetailsActivity){
            ((DetailsActivity)fragment.getActivity()).showReceiptScreen();
        }else if(fragment.getActivity() instanceof BillPaymentsActivity){
            ((BillPaymentsActivity)fragment.getActivity()).showReceiptFragment();
        }else if(fragment.getActivity() instanceof SendCashByCountryActivity){
            ((SendCashByCountryActivity)fragment.getActivity()).showTransactionReceipt();
        }
    }
}
