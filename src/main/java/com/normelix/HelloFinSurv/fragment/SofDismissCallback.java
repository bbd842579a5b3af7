/*
 * Dialog button listener for the SOF fragment; pressing it does nothing.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class SofDismissCallback implements MessageDialog.ButtonClickListener {

    SofDismissCallback(SOFFragment f) { }

    @Override
    public void onButtonClick() {
        // do nothing.
    }
}
