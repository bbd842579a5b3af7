/*
 * Dialog button listener whose press does nothing; the add-recipient fragment given to it is not
 * stored.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddRecipientConfirmCallback implements MessageDialog.ButtonClickListener {

    AddRecipientConfirmCallback(AddRecipientFragment f){ }

    @Override
    public void onButtonClick() {

    }
}
