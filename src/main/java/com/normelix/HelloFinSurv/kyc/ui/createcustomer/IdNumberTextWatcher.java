/*
 * Re-checks the ID number field after every edit and enables the next button only when the field
 * is non-empty and isIdNumberValid passes. It reads the text from the fragment's edit text rather
 * than from the Editable it is handed.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import android.text.Editable;
import android.text.TextWatcher;

public final class IdNumberTextWatcher implements TextWatcher {
    final CreateCustomerIdFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence text = CreateCustomerIdFragment.getIdNumberEditText(this.fragment).getText();
        // Empty input and valid input both give the error view the same visibility and differ only
        // in the button state.
        if (text == null || text.length() == 0) {
            CreateCustomerIdFragment.getIdNumberErrorView(this.fragment).setVisibility(4);
            CreateCustomerIdFragment.getNextButton(this.fragment).setEnabled(false);
        } else if (CreateCustomerIdFragment.isIdNumberValid(this.fragment)) {
            CreateCustomerIdFragment.getIdNumberErrorView(this.fragment).setVisibility(4);
            CreateCustomerIdFragment.getNextButton(this.fragment).setEnabled(true);
        } else {
            // Invalid input leaves the error view's visibility as it was; only the button is
            // disabled.
            CreateCustomerIdFragment.getNextButton(this.fragment).setEnabled(false);
        }
    }

    IdNumberTextWatcher(CreateCustomerIdFragment fragment) {
        this.fragment = fragment;
    }
}
