/*
 * Dialog button listener that stores a position when it is created and, on click, passes the
 * fragment and that position to FXRatesFragment.handleSessionError.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class FXRatesRetryListener implements MessageDialog.ButtonClickListener {
    final FXRatesFragment fragment;
    final int position;

    FXRatesRetryListener(FXRatesFragment ratesFragment, int position) {
        fragment = ratesFragment;
        this.position = position;
    }

    @Override
    public void onButtonClick() {
        FXRatesFragment.handleSessionError(fragment, position);
    }
}
