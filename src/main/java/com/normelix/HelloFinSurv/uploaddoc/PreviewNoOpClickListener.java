package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * Shared stateless listener for the preview dialog button that takes no navigation step.
 */
public final class PreviewNoOpClickListener implements MessageDialog.ButtonClickListener {
    public static final PreviewNoOpClickListener INSTANCE = new PreviewNoOpClickListener();

    @Override
    public final void onButtonClick() {
    }

    private PreviewNoOpClickListener() {
    }
}
