/*
 * Responds to a click by asking the reversal fragment to show its email input dialog. The clicked
 * view is not used.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class ReversalConfirmClickListener implements View.OnClickListener {
    private final ReceiptActivityReversalFragment fragment;

    ReversalConfirmClickListener(ReceiptActivityReversalFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.showEmailInputDialog();
    }
}
