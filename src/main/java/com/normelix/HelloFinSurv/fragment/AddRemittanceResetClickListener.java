/*
 * Handles the reset button on the add-remittance screen. It relabels the rate button, moves a
 * typed foreign amount onto a multiple of the fragment's flexiLimit when that limit is positive,
 * then reruns the fragment's calculation.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.util.MultipleRounding;
import android.text.TextUtils;
import android.view.View;

import com.normelix.HelloFinSurv.R;

class AddRemittanceResetClickListener implements View.OnClickListener {
  private final AddRemittancePerCountryFragment fragment;

  AddRemittanceResetClickListener(AddRemittancePerCountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.rateButton.setText(fragment.getString(R.string.reset));
    if (fragment.flexiLimit > 0 && !TextUtils.isEmpty(fragment.foreignAmountInput.getText().toString())) {
      // Grouping commas are stripped before parsing, so "1,250" parses as 1250.
      int currentChildAmount = Integer.parseInt(fragment.foreignAmountInput.getText().toString().replace(",", ""));
      // The rounding rule itself lives in MultipleRounding; this call passes the "round" mode and
      // the positive flexiLimit.
      int updatedRemainingAmount = MultipleRounding.roundToMultiple(currentChildAmount, fragment.flexiLimit, "round");
      fragment.foreignAmountInput.setText(String.valueOf(updatedRemainingAmount));
      // Continue stays disabled until calculate below runs again.
      fragment.continueButton.setEnabled(false);
    }
    // Runs on every click, even when no rounding happened because the limit is zero or the field
    // is empty.
    AddRemittancePerCountryFragment.calculate(fragment);
  }
}
