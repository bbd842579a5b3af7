/*
 * Message-dialog button listener for the remittance form whose click has no effect; the fragment
 * passed in is not kept.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class AddRemittancePlaceholderListener implements MessageDialog.ButtonClickListener {

    AddRemittancePlaceholderListener(AddRemittanceFragment f) {

    }

    @Override
    public void onButtonClick() {
    }
}
