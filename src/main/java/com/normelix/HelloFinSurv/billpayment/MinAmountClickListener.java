/*
 * When tapped, fills the local amount field with the foreign minimum amount, enables the submit
 * button, and logs an analytics event. It does this only after PaymentResultCallback has set a
 * non-zero minLimit.
 */
package com.normelix.HelloFinSurv.billpayment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.HashMap;

class MinAmountClickListener implements View.OnClickListener {
    final BillPaymentTransactionFragment fragment;

    MinAmountClickListener(BillPaymentTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Logs the back-stack size for debugging. This needs an attached activity, or
        // getActivity() returns null.
        Logger.e("getBackStackEntryCount", String.valueOf(fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount()));
        // A minLimit of exactly 0 ends the click here with nothing changed, no text, no button
        // state and no event. This covers the case where the limits have not been loaded yet.
        if (fragment.minLimit == 0)
            return;
        // Writes foreignMinimumAmount into the field whatever roundingFactor is, then enables submit.
        if (fragment.roundingFactor > 0) {
            fragment.localAmountInput.setText(String.valueOf(fragment.foreignMinimumAmount));
        } else {
            fragment.localAmountInput.setText(String.valueOf(fragment.foreignMinimumAmount));
        }
        // Submit is enabled and given white text, the same as the max button does.
        fragment.submitButton.setEnabled(true);
        fragment.submitButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white));
        HashMap<String, String> params = new HashMap<>();
        CustomerApplication application = CustomerApplication.getInstance();
        StringBuilder builder = new StringBuilder("HP ID - ");
        // Uses the same category and label format as the max button, with action "MIN".
        application.trackEventWithParams("Min/Max-UI/UX", "MIN", builder.append(fragment.prefs.getHgId()).toString(), params);
    }
}
