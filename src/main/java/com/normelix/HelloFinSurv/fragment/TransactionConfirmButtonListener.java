/*
 * Chooses where to go after a transaction confirmation dialog button, based on the button id given
 * at construction and the type of the host activity. Ids 9999, -9998 and any unrecognised id all
 * follow one route. DetailsActivity or SendCashByCountryActivity finishes, BillPaymentsActivity
 * goes to the home page, and any other host pops the fragment back stack if it has entries. Id
 * 5247 differs only for BillPaymentsActivity, which shows its loading state and stays open instead
 * of going home.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.billpayment.BillPaymentsActivity;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;
import com.normelix.HelloFinSurv.util.Navigate;

class TransactionConfirmButtonListener implements MessageDialog.ButtonClickListener {

    final TransactionConfirmScreenFragment fragment;
    /**
     * Identifies the dialog button that was pressed; the comparisons below pick the route from it.
     */
    final int buttonId;

    TransactionConfirmButtonListener(TransactionConfirmScreenFragment f, int id) {
        this.fragment = f;
        buttonId = id;
    }

    @Override
    public void onButtonClick() {
        if (buttonId == 9999) {
            if(fragment.getActivity() instanceof DetailsActivity ||
                    fragment.getActivity() instanceof SendCashByCountryActivity){
                fragment.getActivity().finish();
            }else if(fragment.getActivity() instanceof BillPaymentsActivity){
                Navigate.toHomePageActivity((BillPaymentsActivity)fragment.getActivity());
            }else if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (buttonId == -9998) {
            if(fragment.getActivity() instanceof DetailsActivity ||
                    fragment.getActivity() instanceof SendCashByCountryActivity){
                fragment.getActivity().finish();
            }else if(fragment.getActivity() instanceof BillPaymentsActivity){
                Navigate.toHomePageActivity((BillPaymentsActivity)fragment.getActivity());
            }else if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (buttonId == 5247) {
            // For this id the bill-payments host stays open and shows loading rather than
            // returning home.
            if (fragment.getActivity() instanceof BillPaymentsActivity) {
                ((BillPaymentsActivity) fragment.getActivity()).showLoading();
            }else if(fragment.getActivity() instanceof SendCashByCountryActivity ||
                    fragment.getActivity() instanceof DetailsActivity){
                fragment.getActivity().finish();
            }
            else if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        } else {
            // Any other id, for example 0, follows the same route as 9999.
            if(fragment.getActivity() instanceof SendCashByCountryActivity ||
                    fragment.getActivity() instanceof DetailsActivity){
                fragment.getActivity().finish();
            }else if(fragment.getActivity() instanceof BillPaymentsActivity){
                Navigate.toHomePageActivity((BillPaymentsActivity)fragment.getActivity());
            }else if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
