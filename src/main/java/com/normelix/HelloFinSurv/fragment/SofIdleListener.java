/*
 * Source-of-funds dialog button listener whose click does nothing; the fragment is unused.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class SofIdleListener implements MessageDialog.ButtonClickListener {

    SofIdleListener(SOFTnCFragment f) {

    }

    @Override
    public void onButtonClick() {
    }
}
