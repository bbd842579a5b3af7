/*
 * Click handler that sends a back press to the activity hosting the given add-recipient fragment,
 * but only when that activity is an AppCompatActivity.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

class AddRecipientBackListener implements View.OnClickListener {
    AddRecipientBackListener(AddRecipientFragment outer) {
        this.outer = outer;
    }

    public void onClick(View unused) {
        if (outer.getActivity() instanceof AppCompatActivity) {
            outer.getActivity().onBackPressed();
        }
    }

    final AddRecipientFragment outer;
}
