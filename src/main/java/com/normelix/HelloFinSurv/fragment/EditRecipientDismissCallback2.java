package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * A dialog button that does nothing. The fragment passed in is not kept.
 */
class EditRecipientDismissCallback2 implements MessageDialog.ButtonClickListener {
    public void onButtonClick() {
    }

    EditRecipientDismissCallback2(EditRecipientFragment parent) {
    }
}
