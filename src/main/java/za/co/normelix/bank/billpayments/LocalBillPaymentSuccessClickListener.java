/*
 * Leaves the payment success screen by popping the back stack to the local bill payment screen,
 * which the user then sees. It does nothing when the fragment is detached or the manager is null.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

final class LocalBillPaymentSuccessClickListener implements View.OnClickListener {

    final LocalBillPaymentSuccessFragment fragment;

    @Override
    public final void onClick(View v) {
        String screenName;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // A new instance is made only to read the screen name.
                screenName = new LocalBillPaymentFragment().getScreenName();
                supportFragmentManager.popBackStack(screenName, 0);
            }
        }
    }

    LocalBillPaymentSuccessClickListener(za.co.normelix.bank.billpayments.LocalBillPaymentSuccessFragment fragment) {
        this.fragment = fragment;
    }
}
