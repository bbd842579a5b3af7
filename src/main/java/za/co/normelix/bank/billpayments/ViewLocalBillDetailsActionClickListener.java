/*
 * Forwards a click on the bill details screen to the fragment's openDeleteBill. The clicked view
 * is ignored, and the listener does nothing else.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

final class ViewLocalBillDetailsActionClickListener implements View.OnClickListener {

    final ViewLocalBillDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.openDeleteBill();
    }

    ViewLocalBillDetailsActionClickListener(ViewLocalBillDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
