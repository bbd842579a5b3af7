/*
 * Info-screen message-dialog button listener with an empty click handler; its fragment argument is
 * unused.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class InfoIdleListener implements MessageDialog.ButtonClickListener {

    InfoIdleListener(InfoFragment f) {

    }

    @Override
    public void onButtonClick() {
    }
}
