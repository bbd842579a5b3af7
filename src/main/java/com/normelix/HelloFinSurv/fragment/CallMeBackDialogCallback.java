/*
 * Dialog button listener whose action depends on its request code and on the fragment's host
 * activity.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;

class CallMeBackDialogCallback implements MessageDialog.ButtonClickListener {
    final CallMeBackFragment fragment;
    final int requestCode;

    CallMeBackDialogCallback(CallMeBackFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onButtonClick() {
        // With code 5247, a HomePageActivity host logs out through the server, and any other host
        // reports failure to resultCallback if one is set. Every other code does nothing.
        if (requestCode != 5247 || fragment.getActivity() instanceof HomePageActivity) {
            if (requestCode == 5247 && (fragment.getActivity() instanceof HomePageActivity)) {
                fragment.logoutFromServer();
            }
        } else if (fragment.resultCallback != null) {
            fragment.resultCallback.onFailure();
        }
    }

}
