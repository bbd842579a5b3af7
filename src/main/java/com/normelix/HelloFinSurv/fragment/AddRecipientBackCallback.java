/*
 * Dialog button listener that leaves the add-recipient screen by popping the fragment back stack,
 * but only when the stack holds at least one entry.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddRecipientBackCallback implements MessageDialog.ButtonClickListener {

    final AddRecipientFragment fragment;

    AddRecipientBackCallback(AddRecipientFragment f){
        fragment = f;
    }

    @Override
    public void onButtonClick() {
        if (fragment.getFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
