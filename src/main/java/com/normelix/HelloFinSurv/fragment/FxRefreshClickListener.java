/*
 * Forwards a tap on the FX rates refresh control to the fragment's paisaHost by calling onSuccess,
 * and does nothing while no host is set.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class FxRefreshClickListener implements View.OnClickListener{

    final FXRatesFragment fragment;

    FxRefreshClickListener(FXRatesFragment rateFragmentRef) {
        this.fragment = rateFragmentRef;
    }

    @Override
    public void onClick(View v) {
        if (fragment.paisaHost != null) {
            fragment.paisaHost.onSuccess();
        }
    }

}
