/*
 * Stateless singleton dialog listener whose click does nothing; use INSTANCE, since the
 * constructor is private.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class NoOpButtonListener implements MessageDialog.ButtonClickListener {
    public static final NoOpButtonListener INSTANCE = new NoOpButtonListener();

    private NoOpButtonListener() {
    }

    @Override
    public final void onButtonClick() {
    }
}
