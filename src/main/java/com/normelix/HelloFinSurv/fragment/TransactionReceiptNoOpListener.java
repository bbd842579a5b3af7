/*
 * Shared dialog listener with an empty click handler. Because the constructor is private, the
 * static instance is the only one created.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class TransactionReceiptNoOpListener implements MessageDialog.ButtonClickListener {
    public static final TransactionReceiptNoOpListener instance = new TransactionReceiptNoOpListener();

    @Override
    public final void onButtonClick() {
    }

    private TransactionReceiptNoOpListener() {
    }
}
