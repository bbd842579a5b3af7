/*
 * On click, finishes the activity hosting the recipients fragment, closing the whole screen rather
 * than only the fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class RecipientsCloseClickListener implements View.OnClickListener {
    final RecipientsPerCountryFragment fragment;

    RecipientsCloseClickListener(RecipientsPerCountryFragment recipientsPerCountryFragment) {
        this.fragment = recipientsPerCountryFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
