/*
 * Click listener that forwards a view click straight to the add-recipient fragment's form
 * submission.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddRecipientNextClick implements View.OnClickListener{

    final AddRecipientFragment fragment;

    AddRecipientNextClick(AddRecipientFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.submitForm();
    }
}
