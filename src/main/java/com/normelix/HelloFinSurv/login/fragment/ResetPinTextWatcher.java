/*
 * Keeps ResetPinFragment's submit button and error display in step with its input field, reading
 * and writing the fragment's fields directly. Any edit enables submit and clears a visible error.
 * Once the edit lands, blank input disables submit again.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.normelix.HelloFinSurv.R;

class ResetPinTextWatcher implements TextWatcher {

    final ResetPinFragment fragment;

    ResetPinTextWatcher(ResetPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.submitButton.setBackgroundResource(R.drawable.login_button_bg_activated);
        fragment.submitButton.setEnabled(true);

        if (fragment.errorText.getVisibility() != View.GONE) {
            fragment.errorText.setVisibility(View.GONE);
            fragment.inputField.setBackground(fragment.getResources().getDrawable(R.drawable.input_default));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged has already enabled submit, so input that trims to empty, such
        // as a single space, ends with submit disabled.
        if (TextUtils.isEmpty(fragment.inputField.getText().toString().trim())) {
            fragment.disableSubmit();
            fragment.inputField.setBackground(fragment.getResources().getDrawable(R.drawable.input_default));
            fragment.errorText.setVisibility(View.GONE);
        }
    }
}
