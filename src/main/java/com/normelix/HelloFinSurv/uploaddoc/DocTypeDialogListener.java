/*
 * Dialog button handler for the document type screen's dialog that performs no navigation, so the
 * user stays on the current screen.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class DocTypeDialogListener implements MessageDialog.ButtonClickListener {
    /**
     * Shared instance, since the handler keeps no state; the constructor is private.
     */
    public static final DocTypeDialogListener INSTANCE = new DocTypeDialogListener();

    @Override
    public final void onButtonClick() {
        // no action besides reading the tag
        String tag = DocTypeFragment.TAG;
    }

    private DocTypeDialogListener() {
    }
}
