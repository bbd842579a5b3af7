package com.normelix.HelloFinSurv.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows in the fragment's counter label how many of the 160 allowed characters the message uses.
 */
class MessageTextWatcher implements TextWatcher {
    final CallMeBackFragment fragment;

    MessageTextWatcher(CallMeBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.messageView.setText(s.length() + "/160");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
