/*
 * Dialog button handler for the document type screen that leaves the upload flow and goes back to
 * the tab screen, passing 0.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Navigate;

public final class DocTypeBackListener implements MessageDialog.ButtonClickListener {
    /**
     * The fragment supplies the activity used as the navigation context.
     */
    public final DocTypeFragment fragment;

    @Override
    public final void onButtonClick() {
        Navigate.backToTabHelloActivity(fragment.getActivity(), 0);
    }

    public DocTypeBackListener(DocTypeFragment fragment) {
        this.fragment = fragment;
    }
}
