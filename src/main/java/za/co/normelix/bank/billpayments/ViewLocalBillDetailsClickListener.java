/*
 * Forwards a click on the bill details screen to the fragment's openPayBillOrAlreadyPaid, which
 * decides what follows. The clicked view is not used.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

final class ViewLocalBillDetailsClickListener implements View.OnClickListener {

    final ViewLocalBillDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.openPayBillOrAlreadyPaid();
    }

    ViewLocalBillDetailsClickListener(ViewLocalBillDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
