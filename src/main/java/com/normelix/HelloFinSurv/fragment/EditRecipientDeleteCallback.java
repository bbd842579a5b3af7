package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EditRecipientDeleteCallback implements MessageDialog.ButtonClickListener {

    final EditRecipientFragment fragment;

    EditRecipientDeleteCallback(EditRecipientFragment f) {
        fragment = f;
    }

    @Override
    public void onButtonClick() {
        // A new task is created per press so each press sends its own delete request.
        fragment.new DeleteRecipientTask(null).deleteRecipient();
    }
}
