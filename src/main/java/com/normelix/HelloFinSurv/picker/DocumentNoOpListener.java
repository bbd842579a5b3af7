/*
 * Shared singleton listener for the exit dialog's second choice; its click only reads
 * DEFAULT_DOC_COUNT into a local and changes no state.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class DocumentNoOpListener implements MessageDialog.ButtonClickListener {
    public static final DocumentNoOpListener INSTANCE = new DocumentNoOpListener();

    private DocumentNoOpListener() {
    }

    @Override
    public final void onButtonClick() {
        int i = DocumentPreviewFragment.DEFAULT_DOC_COUNT;
    }
}
