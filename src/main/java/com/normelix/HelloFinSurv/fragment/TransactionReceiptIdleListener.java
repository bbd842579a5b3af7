/*
 * Stateless dialog listener whose click does nothing. The private constructor makes the static
 * instance the only one, and callers share it.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class TransactionReceiptIdleListener implements MessageDialog.ButtonClickListener {
    public static final TransactionReceiptIdleListener instance = new TransactionReceiptIdleListener();

    @Override
    public final void onButtonClick() {
    }

    private TransactionReceiptIdleListener() {
    }
}
