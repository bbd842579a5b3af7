/*
 * Dialog button listener with an empty press handler; its fragment argument is ignored.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddRecipientNoOpCallback implements MessageDialog.ButtonClickListener {

    AddRecipientNoOpCallback(AddRecipientFragment f){ }

    @Override
    public void onButtonClick() {

    }
}
