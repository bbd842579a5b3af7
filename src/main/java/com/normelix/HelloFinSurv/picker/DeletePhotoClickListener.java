/*
 * Click listener that asks for confirmation before deleting a photo. It opens a MessageDialog with
 * two listeners: ClearPhotosListener deletes the selected photos through the view model, and
 * EmptyDialogListener does nothing.
 */
package com.normelix.HelloFinSurv.picker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;

public final class DeletePhotoClickListener implements View.OnClickListener {
    public final CameraPreviewFragment fragment;

    public DeletePhotoClickListener(CameraPreviewFragment cameraPreviewFragment) {
        this.fragment = cameraPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        ClearPhotosListener clearPhotosListener = new ClearPhotosListener(this.fragment);
        EmptyDialogListener emptyDialogListener = new EmptyDialogListener(this.fragment);
        String string2 = this.fragment.getString(R.string.delete);
        // The dialog has an empty title, a fixed question, and button labels from the delete and
        // cancel string resources.
        new MessageDialog(activity, clearPhotosListener, emptyDialogListener, "", "Are you sure you want to delete your photo? ", string2, this.fragment.getString(R.string.cancel), true).show();
    }
}
