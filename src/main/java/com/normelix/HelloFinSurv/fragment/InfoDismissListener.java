/*
 * Message-dialog button listener for the info screen; clicking does nothing and the fragment is
 * ignored.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class InfoDismissListener implements MessageDialog.ButtonClickListener {

    InfoDismissListener(InfoFragment f) {

    }

    @Override
    public void onButtonClick() {
    }
}
