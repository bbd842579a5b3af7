/*
 * Log-out dialog listener that, on a yes answer, asks the given fragment's presenter to log the
 * session out; a no answer does nothing.
 */
package com.normelix.HelloFinSurv.homepage;

import com.normelix.HelloFinSurv.dialog.DialogLogOut;

class LogOutListener implements DialogLogOut.DialogLogOutListener {
    LogOutListener(HomepageFragment fragment) {
        this.fragment = fragment;
    }
    final HomepageFragment fragment;

    @Override
    public void onYesSelected() {
        fragment.presenter.logoutSession();
    }

    @Override
    public void onNoSelected() {

    }
}
