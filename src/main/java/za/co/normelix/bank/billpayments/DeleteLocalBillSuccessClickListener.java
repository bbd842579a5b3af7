/*
 * Returns from the delete-bill success screen to the local bill payment screen by popping the
 * fragment back stack.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

final class DeleteLocalBillSuccessClickListener implements View.OnClickListener {

    final DeleteLocalBillSuccessFragment fragment;

    @Override
    public final void onClick(View view) {
        String screenName;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                screenName = new LocalBillPaymentFragment().getScreenName();
                // Flag 0 pops the entries above the one with this name but keeps that entry, so
                // the local bill payment screen shows again.
                supportFragmentManager.popBackStack(screenName, 0);
            }
        }
    }

    DeleteLocalBillSuccessClickListener(DeleteLocalBillSuccessFragment fragment) {
        this.fragment = fragment;
    }
}
