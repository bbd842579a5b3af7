/*
 * Click handler for the button that starts another upload: it closes the confirmation activity and
 * opens the document type selection flow from the start.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.view.View;

import com.normelix.HelloFinSurv.util.Navigate;

public final class ConfirmationNewUploadListener implements View.OnClickListener {
    public final UploadDocConfirmationFragment fragment;

    @Override
    public final void onClick(View it) {
        // The activity is finished first, so the new upload flow does not return to this
        // confirmation screen.
        fragment.getActivity().finish();
        Navigate.toDocTypeSelectionFragment(fragment.getContext());
    }

    public ConfirmationNewUploadListener(UploadDocConfirmationFragment fragment) {
        this.fragment = fragment;
    }
}
