package com.normelix.HelloFinSurv.billpayment;

import android.view.View;

import androidx.core.content.a;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;

import java.util.HashMap;

class MaxAmountClickListener implements View.OnClickListener {
    final BillPaymentTransactionFragment fragment;

    MaxAmountClickListener(BillPaymentTransactionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fills the amount field with dailyLimit whatever roundingFactor is, enables submit, and logs
     * a "MAX" tracking event.
     */
    @Override
    public void onClick(View v) {
        if (fragment.roundingFactor > 0) {
            fragment.localAmountInput.setText(String.valueOf(fragment.dailyLimit));
        } else {
            fragment.localAmountInput.setText(String.valueOf(fragment.dailyLimit));
        }
        fragment.submitButton.setEnabled(true);
        fragment.submitButton.setTextColor(a.b(fragment.getContext(), R.color.white));
        HashMap<String, String> params = new HashMap<>();
        CustomerApplication application = CustomerApplication.getInstance();
        StringBuilder builder = g.a.b.a.a.H("HP ID - ");
        // params is sent empty, and the event label is built from the "HP ID - " prefix and prefs.
        application.trackEventWithParams("Min/Max-UI/UX", "MAX", g.a.b.a.a.c(fragment.prefs, builder), params);
    }
}
