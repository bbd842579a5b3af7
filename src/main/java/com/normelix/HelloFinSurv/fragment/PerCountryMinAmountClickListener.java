/*
 * Min-amount shortcut for the add-remittance fragment, the counterpart of the max shortcut. It
 * clears fromListFlag, and only when both minimum values are usable does it copy minForeign into
 * the foreign field, re-enable the rate button and log a tracking event with the customer id.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;

import java.util.HashMap;

/**
 * Fills the foreign amount field with minForeign when the min shortcut is tapped.
 */
class PerCountryMinAmountClickListener implements View.OnClickListener {
    final AddRemittancePerCountryFragment fragment;

    PerCountryMinAmountClickListener(AddRemittancePerCountryFragment addRemittancePerCountryFragment) {
        this.fragment = addRemittancePerCountryFragment;
    }

    @Override
    public void onClick(View view) {
        AddRemittancePerCountryFragment addRemittancePerCountryFragment = this.fragment;
        // The flag is cleared before the guard, so even a tap that fills nothing leaves it at 0.
        addRemittancePerCountryFragment.fromListFlag = 0;
        // Nothing is filled unless minForeign and minZar are both loaded and non-zero.
        if (addRemittancePerCountryFragment.minForeign == null || this.fragment.minForeign.doubleValue() == 0.0d || this.fragment.minZar == null || this.fragment.minZar.doubleValue() == 0.0d) {
            return;
        }
        // Both branches write minForeign. minZar is only checked, never written to a field.
        if (this.fragment.flexiLimit > 0) {
            this.fragment.foreignAmountInput.setText(String.valueOf(this.fragment.minForeign));
        } else {
            this.fragment.foreignAmountInput.setText(String.valueOf(this.fragment.minForeign));
        }
        // Re-enabling undoes the disabled state left by a successful calculation.
        this.fragment.rateButton.setEnabled(true);
        this.fragment.rateButton.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.white_background_two_d));
        HashMap<String, String> hashMap = new HashMap<>();
        CustomerApplication.getInstance().trackEventWithParams("Min/Max-UI/UX", "MIN", "HP ID - " + this.fragment.prefs.getCustomerId(), hashMap);
    }
}
