/*
 * Click handler that asks the user to confirm a recipient deletion before anything is removed. It
 * builds a message dialog whose first listener runs the delete callback and whose second runs the
 * dismiss callback, both bound to the same edit-recipient fragment, then shows it at once.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EditRecipientConfirmClick implements View.OnClickListener {

    final EditRecipientFragment fragment;

    EditRecipientConfirmClick(EditRecipientFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.ButtonClickListener yesPressed = new EditRecipientDeleteCallback(fragment);
        MessageDialog.ButtonClickListener noPressed = new EditRecipientDismissCallback(fragment);
        MessageDialog dialog = new MessageDialog(fragment.getActivity(),yesPressed,noPressed,fragment.getString(R.string.delete),fragment.getActivity().getString(R.string.areSure),fragment.getString(R.string.yes),fragment.getString(R.string.no),true);
        dialog.show();
    }
}
