/*
 * Dialog button handler for the upload guide screen's dialog that performs no navigation, so the
 * user stays on the guide.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class UploadGuideDialogListener implements MessageDialog.ButtonClickListener {
    /**
     * Shared instance, since the handler keeps no state; the constructor is private.
     */
    public static final UploadGuideDialogListener INSTANCE = new UploadGuideDialogListener();

    @Override
    public final void onButtonClick() {
        // no action besides reading the tag
        String tag = UploadDocGuideFragment.TAG;
    }

    private UploadGuideDialogListener() {
    }
}
