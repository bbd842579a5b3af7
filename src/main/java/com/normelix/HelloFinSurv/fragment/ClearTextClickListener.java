/*
 * Click handler that empties the rates fragment's search input by setting its text to an empty
 * string.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final FXRatesFragment fragment;

    ClearTextClickListener(FXRatesFragment ratesFragment) {
        fragment = ratesFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchInput.setText("");
    }
}
