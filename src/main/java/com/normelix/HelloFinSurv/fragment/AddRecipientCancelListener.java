/*
 * Confirm-dialog button callback that hands control to AddRecipientFragment's static
 * handleBackPress for the fragment it was built with.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.ConfirmDialog;

class AddRecipientCancelListener implements ConfirmDialog.OnButtonClickListener {
    final AddRecipientFragment fragment;

    AddRecipientCancelListener(AddRecipientFragment host) {
        fragment = host;
    }

    @Override
    public void onButtonClick() {
        AddRecipientFragment.handleBackPress(fragment);
    }

}
