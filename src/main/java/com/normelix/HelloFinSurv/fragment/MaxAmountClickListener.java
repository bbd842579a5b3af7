/*
 * Click handler on the remittance screen that acts only once the fragment has a maxRemitAmount. It
 * then updates the amount field and the confirm button and reports a "MAX" analytics event tagged
 * with the user's stored id.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;

import java.util.HashMap;

/**
 * Fills the foreign amount with maxRemitAmount and enables the confirm button.
 */
class MaxAmountClickListener implements View.OnClickListener {
    final AddRemittanceFragment fragment;

    MaxAmountClickListener(AddRemittanceFragment remittanceFragment) {
        fragment = remittanceFragment;
    }

    @Override
    public void onClick(View view) {
        // Until a maximum has been loaded, the click does nothing and the button state is left as
        // it was.
        if (fragment.maxRemitAmount == null) {
            return;
        }
        if (fragment.offerLimitFlag > 0) {
            fragment.foreignAmountInput.setText(String.valueOf(fragment.maxRemitAmount));
        } else {
            fragment.foreignAmountInput.setText(String.valueOf(fragment.maxRemitAmount));
        }
        fragment.confirmButton.setEnabled(true);
        // The colour is resolved from the fragment's context, so the enabled button also shows the
        // app_color_light text colour.
        fragment.confirmButton.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.app_color_light));

        // The event is sent with an empty parameter map; only the label carries the user's id.
        HashMap<String, String> eventParams = new HashMap<>();
        CustomerApplication.getInstance().trackEventWithParams("Min/Max-UI/UX", "MAX", "HP ID - "+fragment.prefs.getHgId(), eventParams);
    }
}
