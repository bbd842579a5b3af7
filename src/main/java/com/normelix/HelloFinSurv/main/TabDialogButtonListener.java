/*
 * Dialog button listener whose click does nothing; the passed activity is discarded.
 */
package com.normelix.HelloFinSurv.main;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TabDialogButtonListener implements MessageDialog.ButtonClickListener {

    TabDialogButtonListener(TabHelloActivity activity) {

    }

    @Override
    public void onButtonClick() {
    }
}
