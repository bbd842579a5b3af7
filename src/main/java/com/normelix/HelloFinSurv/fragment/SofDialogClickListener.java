/*
 * Handles the next button of the upload success dialog. It dismisses the fragment's progress
 * dialog and reports the terms as accepted to the fragment's tncListener.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class SofDialogClickListener implements View.OnClickListener {

    final SofUploadCallback parent;
    SofDialogClickListener(SofUploadCallback p) {
        this.parent = p;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.progressDialog.dismiss();
        parent.fragment.tncListener.onTncAccepted();
    }
}
