/*
 * Dialog button listener that asks the fragment's view model to delete the selected photos when
 * the button is clicked.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class ClearPhotosListener implements MessageDialog.ButtonClickListener {
    final CameraPreviewFragment fragment;

    ClearPhotosListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick() {
        fragment.viewModel.deleteSelected();
    }
}
