/*
 * Click handler for the done button of the upload confirmation screen: it closes the hosting
 * activity and then returns the user to the tab screen, passing 0.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.view.View;

import com.normelix.HelloFinSurv.util.Navigate;

public final class ConfirmationDoneListener implements View.OnClickListener {
    public final UploadDocConfirmationFragment fragment;

    @Override
    public final void onClick(View it) {
        // The activity is finished first; the fragment is still asked for its context right after,
        // for the navigation call.
        fragment.getActivity().finish();
        Navigate.backToTabHelloActivity(fragment.getContext(), 0);
    }

    public ConfirmationDoneListener(UploadDocConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
