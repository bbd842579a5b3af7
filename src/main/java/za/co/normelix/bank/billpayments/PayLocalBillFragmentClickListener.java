/*
 * Leaves the pay-bill screen for the local bill payment screen. It pops every back stack entry
 * above that screen while keeping that screen's own entry.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

final class PayLocalBillFragmentClickListener implements View.OnClickListener {

    final PayLocalBillFragment fragment;

    @Override
    public final void onClick(View view) {
        String screenName;
        // Both the activity and its fragment manager are checked, so a click on a detached
        // fragment does nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                screenName = new LocalBillPaymentFragment().getScreenName();
                supportFragmentManager.popBackStack(screenName, 0);
            }
        }
    }

    PayLocalBillFragmentClickListener(PayLocalBillFragment fragment) {
        this.fragment = fragment;
    }
}
