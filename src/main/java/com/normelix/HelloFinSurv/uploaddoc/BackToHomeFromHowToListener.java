package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Navigate;

/**
 * Confirming the how-to screen's back dialog returns to tab 0 of the hello activity.
 */
public final class BackToHomeFromHowToListener implements MessageDialog.ButtonClickListener {
    public final UploadDocHowToFragment fragment;

    @Override
    public final void onButtonClick() {
        Navigate.backToTabHelloActivity(fragment.getActivity(), 0);
    }

    public BackToHomeFromHowToListener(UploadDocHowToFragment fragment) {
        this.fragment = fragment;
    }
}
