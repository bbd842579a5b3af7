/*
 * Puts the current, new and confirm password fields of AddCredentialsFragment into the same
 * visibility state on each click.
 */
package com.normelix.HelloFinSurv.fragment;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;

// Shows or masks the password fields depending on the checkbox state
class PasswordVisibilityListener implements View.OnClickListener {
    final AddCredentialsFragment fragment;

    PasswordVisibilityListener(AddCredentialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is cast to CheckBox, so attaching this listener to any other view type
        // throws ClassCastException on the first click.
        if (((CheckBox) view).isChecked()) {
            // A null transformation method shows the raw text, while the fresh
            // PasswordTransformationMethod in the other branch masks it again.
            this.fragment.newPassword.setTransformationMethod(null);
            this.fragment.confirmPassword.setTransformationMethod(null);
            this.fragment.currentPassword.setTransformationMethod(null);
        } else {
            this.fragment.newPassword.setTransformationMethod(new PasswordTransformationMethod());
            this.fragment.confirmPassword.setTransformationMethod(new PasswordTransformationMethod());
            this.fragment.currentPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

}
