package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * OK button of the history-load error dialog: passes the error code to the fragment's handleErrorCode.
 */
class TransactionsLoadErrorOkListener implements MessageDialog.ButtonClickListener {
    final TransactionsFragment fragment;
    final int errorCode;

    TransactionsLoadErrorOkListener(TransactionsFragment transactionsFragment, int errorCode) {
        this.fragment = transactionsFragment;
        this.errorCode = errorCode;
    }

    @Override
    public void onButtonClick() {
        TransactionsFragment.handleErrorCode(fragment, errorCode);
    }
}
