/*
 * Clears the bill-details error views on every change to the amount field, through
 * AddBillDetailsFragment.clearErrorViews.
 */
package com.normelix.HelloFinSurv.billpayment;

import android.text.Editable;
import android.text.TextWatcher;

public final class AmountTextWatcher implements TextWatcher {
    final AddBillDetailsFragment fragment;

    public AmountTextWatcher(AddBillDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each keystroke, so an error message disappears as soon as the user edits.
        // The before and after hooks do nothing.
        AddBillDetailsFragment.clearErrorViews(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
