/*
 * Logs the user out from a source-of-funds dialog. Preferences are cleared for any host. Only when
 * the host is SOFActivity does it also finish that activity and navigate back through
 * Navigate.backTOHelloActivityOnLogOut.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.SOFActivity;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

class SofLogoutListener implements MessageDialog.ButtonClickListener {
    final SOFTnCFragment fragment;

    SofLogoutListener(SOFTnCFragment f) {
        this.fragment = f;
    }

    @Override
    public void onButtonClick() {
        new Prefs(fragment.getActivity()).clear(fragment.getActivity());
        if (fragment.getActivity() instanceof SOFActivity) {
            SOFActivity redirect = ((SOFActivity) fragment.getActivity());
            redirect.finish();
            Navigate.backTOHelloActivityOnLogOut(redirect);
        }
    }
}
