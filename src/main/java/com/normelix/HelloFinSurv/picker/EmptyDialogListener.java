/*
 * Dialog listener that ignores the fragment it is given and does nothing when clicked.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class EmptyDialogListener implements MessageDialog.ButtonClickListener {
    EmptyDialogListener(CameraPreviewFragment fragment) {

    }

    @Override
    public void onButtonClick() {

    }
}
