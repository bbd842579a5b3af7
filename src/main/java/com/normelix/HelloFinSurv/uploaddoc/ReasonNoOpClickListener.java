package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * Shared stateless listener for the upload reason dialog button that takes no navigation step.
 */
public final class ReasonNoOpClickListener implements MessageDialog.ButtonClickListener {
    public static final ReasonNoOpClickListener INSTANCE = new ReasonNoOpClickListener();

    @Override
    public final void onButtonClick() {
    }

    private ReasonNoOpClickListener() {
    }
}
