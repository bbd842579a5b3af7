/*
 * Passes a click to the host activity's back handling, so the reversal screen is left just as with
 * the system back button.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class ReversalBackClickListener implements View.OnClickListener {
    private final ReceiptActivityReversalFragment fragment;

    ReversalBackClickListener(ReceiptActivityReversalFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
