/*
 * Click handler that calls clearSession on the rates fragment it was built with, whichever view
 * was clicked.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class FXRatesRefreshClickListener implements View.OnClickListener {
    final FXRatesFragment fragment;

    FXRatesRefreshClickListener(FXRatesFragment ratesFragment) {
        fragment = ratesFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.clearSession();
    }
}
