/*
 * Dialog button handler whose click runs no code and which ignores the fragment passed to its
 * constructor.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EditRecipientDeleteErrorCancelCallback implements MessageDialog.ButtonClickListener {
    public void onButtonClick() {
    }

    EditRecipientDeleteErrorCancelCallback(EditRecipientFragment parent) {
    }
}
