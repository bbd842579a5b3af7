/*
 * Click handler that passes its fragment and the clicked view to AddCredentialsFragment's static
 * submitCredentials method.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class AddCredentialsClickListener implements View.OnClickListener {
    final AddCredentialsFragment fragment;

    AddCredentialsClickListener(AddCredentialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AddCredentialsFragment.submitCredentials(fragment, view);
    }

}
