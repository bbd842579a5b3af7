/*
 * Dialog button listener that leaves the document picker for the tab activity, passing 0 and using
 * the fragment's activity as the context.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Navigate;

public final class DocumentExitListener implements MessageDialog.ButtonClickListener {
    public final DocumentPreviewFragment fragment;

    public DocumentExitListener(DocumentPreviewFragment docPreviewFragment) {
        this.fragment = docPreviewFragment;
    }

    @Override
    public final void onButtonClick() {
        Navigate.backToTabHelloActivity(this.fragment.getActivity(), 0);
    }
}
