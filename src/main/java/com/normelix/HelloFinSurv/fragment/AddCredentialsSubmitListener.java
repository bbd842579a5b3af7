/*
 * Click handler that calls AddCredentialsFragment's static handleBack for the fragment it holds;
 * the clicked view is ignored.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddCredentialsSubmitListener implements View.OnClickListener {
    final AddCredentialsFragment fragment;

    AddCredentialsSubmitListener(AddCredentialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AddCredentialsFragment.handleBack(fragment);
    }

}
