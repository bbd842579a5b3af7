/*
 * Reversal email dialog cancel listener: the constructor ignores its fragment and the click does
 * nothing.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class ReversalEmailDialogCancelListener implements MessageDialog.ButtonClickListener {
    ReversalEmailDialogCancelListener(ReceiptActivityReversalFragment receiptActivityReversalFragment) {
    }

    @Override
    public void onButtonClick() {
    }
}
