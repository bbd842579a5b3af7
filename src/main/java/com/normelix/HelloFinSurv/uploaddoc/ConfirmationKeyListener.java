/*
 * Stateless key listener that swallows the back key on the confirmation screen; every other key
 * returns false and reaches the view's normal handling.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.view.KeyEvent;
import android.view.View;

public final class ConfirmationKeyListener implements View.OnKeyListener {
    /**
     * One shared instance serves every view, since the listener keeps no state.
     */
    public static final ConfirmationKeyListener INSTANCE = new ConfirmationKeyListener();

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        String tag = UploadDocConfirmationFragment.TAG;
        // consumes the back key
        return i == KeyEvent.KEYCODE_BACK;
    }

    private ConfirmationKeyListener() {
    }
}
