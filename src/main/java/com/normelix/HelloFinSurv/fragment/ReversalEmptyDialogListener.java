/*
 * Dialog button listener that does nothing on click. Its constructor ignores the fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class ReversalEmptyDialogListener implements MessageDialog.ButtonClickListener {
    ReversalEmptyDialogListener(ReceiptActivityReversalFragment fragment) {
    }

    @Override public void onButtonClick() {
    }
}
