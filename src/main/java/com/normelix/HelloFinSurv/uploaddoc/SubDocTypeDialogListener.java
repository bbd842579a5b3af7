/*
 * Dialog button handler for the sub document type screen's dialog that performs no navigation, so
 * the user stays on the current screen.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class SubDocTypeDialogListener implements MessageDialog.ButtonClickListener {
    /**
     * Shared instance, since the handler keeps no state; the constructor is private.
     */
    public static final SubDocTypeDialogListener INSTANCE = new SubDocTypeDialogListener();

    @Override
    public final void onButtonClick() {
        // no action besides reading the tag
        String tag = SubDocTypeFragment.TAG;
    }

    private SubDocTypeDialogListener() {
    }
}
