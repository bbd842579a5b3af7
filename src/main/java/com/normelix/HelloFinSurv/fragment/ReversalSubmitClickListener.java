/*
 * A click opens the reversal fragment's email input dialog, the same action as the confirm
 * listener, whatever view was clicked.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class ReversalSubmitClickListener implements View.OnClickListener {
    private final ReceiptActivityReversalFragment fragment;

    ReversalSubmitClickListener(ReceiptActivityReversalFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.showEmailInputDialog();
    }
}
