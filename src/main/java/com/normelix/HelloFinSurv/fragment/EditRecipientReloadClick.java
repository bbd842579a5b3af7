/*
 * Click listener whose click calls the edit-recipient fragment's navigateToHome, the same action
 * as the retry listener.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class EditRecipientReloadClick implements View.OnClickListener {

    final EditRecipientFragment fragment;

    EditRecipientReloadClick(EditRecipientFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateToHome();
    }
}
