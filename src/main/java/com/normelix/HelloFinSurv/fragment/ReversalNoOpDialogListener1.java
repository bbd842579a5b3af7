package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

/**
 * Button listener that ignores the click and does not keep the fragment it is given.
 */
class ReversalNoOpDialogListener1 implements MessageDialog.ButtonClickListener {
    ReversalNoOpDialogListener1(ReceiptActivityReversalFragment receiptActivityReversalFragment) {
    }

    @Override // com.normelix.HelloFinSurv.dialog.MessageDialog.ButtonClickListener
    public void onButtonClick() {
    }
}
