/*
 * Fills the foreign amount input with the quoted minimum foreign amount when the minimum control
 * is tapped. It then enables the confirm button, turns its text white, and records a MIN analytics
 * event tagged with the customer id.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.HashMap;

class MinAmountClickListener implements View.OnClickListener {

    final AddRemittanceFragment fragment;

    MinAmountClickListener(AddRemittanceFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        Logger.e("getBackStackEntryCount", String.valueOf(fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount()));
        // The tap acts only once a quote has set both minimums and minAmount is non-zero. Before
        // that, only the back-stack count is logged.
        if (fragment.foreignMinimumAmount != null && fragment.minAmount != null && (fragment.minAmount) != 0) {
            if (fragment.offerLimitFlag > 0) {
                fragment.foreignAmountInput.setText(String.valueOf(fragment.foreignMinimumAmount));
            } else {
                fragment.foreignAmountInput.setText(String.valueOf(fragment.foreignMinimumAmount));
            }
            fragment.confirmButton.setEnabled(true);
            fragment.confirmButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.btn_color_white));
            // The analytics event is sent with an empty parameter map.
            HashMap<String, String> map = new HashMap<>();
            CustomerApplication.getInstance().trackEventWithParams("Min/Max-UI/UX", "MIN", "HP ID - " + fragment.prefs.getCustomerId(), map);
        }
    }
}
