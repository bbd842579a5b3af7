/*
 * Opens the pay-bill screen after a local bill is created. On click it builds a
 * PayLocalBillFragment from the success fragment's payment details and account number, then hands
 * it to the host BaseActivity, tagged with the class name.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.model.SubscriberCheckResponse;

final class CreateLocalBillSuccessClickListener implements View.OnClickListener {

    final CreateLocalBillSuccessFragment fragment;

    @Override
    public final void onClick(View view) {
        // The host is cast to BaseActivity. A null activity, as after the fragment is detached,
        // makes the click do nothing.
        BaseActivity activity = (BaseActivity) this.fragment.getActivity();
        if (activity != null) {
            // The details and account number are read from the success fragment, so the pay screen
            // starts on the new bill.
            SubscriberCheckResponse paymentDetails = this.fragment.getPaymentDetails();
            String accountNumber = this.fragment.getMultichoiceAccountNumber();
            final PayLocalBillFragment payLocalBillFragment = PayLocalBillFragment.Companion.newInstance(paymentDetails, accountNumber);
            final String name = PayLocalBillFragment.class.getName();
            activity.openFragment(payLocalBillFragment, name);
        }
    }

    CreateLocalBillSuccessClickListener(CreateLocalBillSuccessFragment fragment) {
        this.fragment = fragment;
    }
}
