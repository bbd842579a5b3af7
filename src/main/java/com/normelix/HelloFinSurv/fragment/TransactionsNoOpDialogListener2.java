package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * Button listener that ignores the click and does not keep the fragment it is given.
 */
class TransactionsNoOpDialogListener2 implements MessageDialog.ButtonClickListener {
    TransactionsNoOpDialogListener2(TransactionsFragment transactionsFragment) {
    }

    @Override // com.normelix.HelloFinSurv.dialog.MessageDialog.ButtonClickListener
    public void onButtonClick() {
    }
}
