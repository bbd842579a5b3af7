package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Navigate;

/**
 * Confirming the upload reason screen's back dialog returns to tab 0 of the hello activity.
 */
public final class BackToHomeFromReasonListener implements MessageDialog.ButtonClickListener {
    public final UploadDocumentReasonFragment fragment;

    @Override
    public final void onButtonClick() {
        Navigate.backToTabHelloActivity(fragment.getActivity(), 0);
    }

    public BackToHomeFromReasonListener(UploadDocumentReasonFragment fragment) {
        this.fragment = fragment;
    }
}
