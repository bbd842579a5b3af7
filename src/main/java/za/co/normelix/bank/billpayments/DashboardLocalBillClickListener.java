/*
 * Opens the local bill payment screen from the bill payments dashboard. On click it creates a
 * LocalBillPaymentFragment and passes it to the host BaseActivity under that fragment's screen
 * name.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import za.co.normelix.bank.base.BaseActivity;

final class DashboardLocalBillClickListener implements View.OnClickListener {

    final BillPaymentsDashboardFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity != null) {
            LocalBillPaymentFragment.Companion companion = LocalBillPaymentFragment.Companion;
            final LocalBillPaymentFragment localBillPaymentFragment = new LocalBillPaymentFragment();

            // A second instance is made only to read the screen name. Other listeners pop the back
            // stack to this same name.
            final String name = new LocalBillPaymentFragment().getScreenName();
            activity.openFragment(localBillPaymentFragment, name);

        }
    }

    DashboardLocalBillClickListener(BillPaymentsDashboardFragment fragment) {
        this.fragment = fragment;
    }
}
