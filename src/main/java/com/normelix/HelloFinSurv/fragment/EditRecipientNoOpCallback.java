/*
 * Dialog button listener that holds an edit-recipient fragment; its press reads the static
 * defaultCode and changes no state.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EditRecipientNoOpCallback implements MessageDialog.ButtonClickListener {

    final EditRecipientFragment fragment;

    EditRecipientNoOpCallback(EditRecipientFragment f) {
        fragment = f;
    }

    @Override
    public void onButtonClick() {
        int code = EditRecipientFragment.defaultCode;
    }
}
