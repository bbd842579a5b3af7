/*
 * Confirm-dialog button callback that, like the cancel listener in this package, calls
 * AddRecipientFragment.handleBackPress on its stored fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.ConfirmDialog;

class AddRecipientConfirmListener implements ConfirmDialog.OnButtonClickListener {
    final AddRecipientFragment fragment;

    AddRecipientConfirmListener(AddRecipientFragment host) {
        fragment = host;
    }

    @Override
    public void onButtonClick() {
        AddRecipientFragment.handleBackPress(fragment);
    }
}
