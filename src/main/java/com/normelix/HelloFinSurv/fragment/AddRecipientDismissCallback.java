/*
 * Dialog button listener that ignores its press and drops the add-recipient fragment passed to its
 * constructor.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddRecipientDismissCallback implements MessageDialog.ButtonClickListener {

    AddRecipientDismissCallback(AddRecipientFragment f){ }

    @Override
    public void onButtonClick() {

    }
}
