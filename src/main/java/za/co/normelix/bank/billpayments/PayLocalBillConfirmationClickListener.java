/*
 * Closes the pay-bill confirmation screen. A click runs the host BaseActivity's back handling, so
 * the user returns to the previous screen, and a detached fragment ignores the click.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import za.co.normelix.bank.base.BaseActivity;

final class PayLocalBillConfirmationClickListener implements View.OnClickListener {

    final PayLocalBillConfirmationFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    PayLocalBillConfirmationClickListener(PayLocalBillConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
