/*
 * Dialog button handler whose click runs no code; the delete task given to its constructor is not
 * kept.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EditRecipientNoopCallback implements MessageDialog.ButtonClickListener {
    public void onButtonClick() {
    }

    EditRecipientNoopCallback(EditRecipientFragment.DeleteRecipientTask parent) {
    }
}
