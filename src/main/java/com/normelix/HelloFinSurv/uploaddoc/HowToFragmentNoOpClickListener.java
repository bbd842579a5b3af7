package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * Shared stateless listener for the how-to dialog button that takes no navigation step.
 */
public final class HowToFragmentNoOpClickListener implements MessageDialog.ButtonClickListener {
    public static final HowToFragmentNoOpClickListener INSTANCE = new HowToFragmentNoOpClickListener();

    @Override
    public final void onButtonClick() {
    }

    private HowToFragmentNoOpClickListener() {
    }
}
