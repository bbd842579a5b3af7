package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Navigate;

/**
 * Confirming the preview screen's back dialog returns to tab 0 of the hello activity.
 */
public final class BackToHomeFromPreviewListener implements MessageDialog.ButtonClickListener {
    public final UploadDocPreviewFragment fragment;

    @Override
    public final void onButtonClick() {
        Navigate.backToTabHelloActivity(fragment.getActivity(), 0);
    }

    public BackToHomeFromPreviewListener(UploadDocPreviewFragment fragment) {
        this.fragment = fragment;
    }
}
