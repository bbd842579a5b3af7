/*
 * Dialog button listener used for the second answer of the delete prompt; pressing it does
 * nothing.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EditRecipientDismissCallback implements MessageDialog.ButtonClickListener {

    EditRecipientDismissCallback(EditRecipientFragment f) { }

    @Override
    public void onButtonClick() { }
}
