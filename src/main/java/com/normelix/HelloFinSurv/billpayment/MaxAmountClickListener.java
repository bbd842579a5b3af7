/*
 * When tapped, puts the fragment's dailyLimit into the local amount field, enables and whitens the
 * submit button, and logs an analytics event.
 */
package com.normelix.HelloFinSurv.billpayment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;

import java.util.HashMap;

class MaxAmountClickListener implements View.OnClickListener {
    final BillPaymentTransactionFragment fragment;

    MaxAmountClickListener(BillPaymentTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both branches write the same text. String.valueOf of the double shows a trailing ".0",
        // so 5000 becomes "5000.0".
        if (fragment.roundingFactor > 0) {
            fragment.localAmountInput.setText(String.valueOf(fragment.dailyLimit));
        } else {
            fragment.localAmountInput.setText(String.valueOf(fragment.dailyLimit));
        }
        // Submit is enabled without further checks here, because the value filled in comes from
        // the loaded limits.
        fragment.submitButton.setEnabled(true);
        fragment.submitButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white));
        HashMap<String, String> params = new HashMap<>();
        CustomerApplication application = CustomerApplication.getInstance();
        StringBuilder builder = new StringBuilder("HP ID - ");
        // The event label is "HP ID - " followed by the stored id. The parameter map is sent
        // empty.
        application.trackEventWithParams("Min/Max-UI/UX", "MAX", builder.append(fragment.prefs.getHgId()).toString(), params);
    }
}
