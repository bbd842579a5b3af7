/*
 * Dialog button handler that leaves the edit-recipient screen by sending a back press to the
 * activity of the delete task's outer fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EditRecipientBackCallback implements MessageDialog.ButtonClickListener {
    public void onButtonClick() {
        parent.outer.getActivity().onBackPressed();
    }

    EditRecipientBackCallback(EditRecipientFragment.DeleteRecipientTask parent) {
        this.parent = parent;
    }

    final EditRecipientFragment.DeleteRecipientTask parent;
}
