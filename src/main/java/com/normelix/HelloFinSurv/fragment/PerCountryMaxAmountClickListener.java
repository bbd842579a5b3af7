/*
 * Max-amount shortcut for the add-remittance fragment. It does nothing until rateLimit is loaded,
 * then puts rateLimit in the foreign amount field, enables the rate button, logs a tracking event
 * with the customer id and sets fromListFlag to 1.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;

import java.util.HashMap;

class PerCountryMaxAmountClickListener implements View.OnClickListener {
    final AddRemittancePerCountryFragment fragment;

    PerCountryMaxAmountClickListener(AddRemittancePerCountryFragment addRemittancePerCountryFragment) {
        this.fragment = addRemittancePerCountryFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.rateLimit == null) {
            return;
        }
        // Both branches write rateLimit, so flexiLimit does not change the result.
        if (this.fragment.flexiLimit > 0) {
            this.fragment.foreignAmountInput.setText(String.valueOf(this.fragment.rateLimit));
        } else {
            this.fragment.foreignAmountInput.setText(String.valueOf(this.fragment.rateLimit));
        }
        this.fragment.rateButton.setEnabled(true);
        this.fragment.rateButton.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.white_background_two_d));
        HashMap<String, String> hashMap = new HashMap<>();
        CustomerApplication.getInstance().trackEventWithParams("Min/Max-UI/UX", "MAX", "HP ID - " + this.fragment.prefs.getCustomerId(), hashMap);
        // Flag 1 matches the value RateDifferAcceptListener sets when the confirmed amount equals
        // rateLimit.
        this.fragment.fromListFlag = 1;
    }
}
