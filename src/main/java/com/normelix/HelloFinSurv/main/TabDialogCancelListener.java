/*
 * Cancel-button listener for a message dialog; clicks are ignored and the activity unused.
 */
package com.normelix.HelloFinSurv.main;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class TabDialogCancelListener implements MessageDialog.ButtonClickListener {

    TabDialogCancelListener(TabHelloActivity activity) {

    }

    @Override
    public void onButtonClick() {
    }
}
