/*
 * Click listener that calls navigateToHome on its edit-recipient fragment, just as the reload
 * listener does.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class EditRecipientRetryClick implements View.OnClickListener {

    final EditRecipientFragment fragment;

    EditRecipientRetryClick(EditRecipientFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateToHome();
    }
}
