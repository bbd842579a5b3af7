/*
 * Singleton OK-button listener, reached through instance since the constructor is private. Its
 * click reads DEFAULT_FLAG into a local and changes nothing.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class TransactionsUrlAlertOkListener implements MessageDialog.ButtonClickListener {
    public static final TransactionsUrlAlertOkListener instance = new TransactionsUrlAlertOkListener();

    @Override
    public final void onButtonClick() {
        int DEFAULT_FLAG = TransactionsFragment.DEFAULT_FLAG;
    }

    private TransactionsUrlAlertOkListener() {
    }
}
