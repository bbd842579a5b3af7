/*
 * Dialog button listener that queues a DeleteFilesTask for the fragment on the shared disk
 * executor and then, without waiting for it to finish, navigates back to the tab activity with 0.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.AppExecutors;
import com.normelix.HelloFinSurv.util.Navigate;

public final class DeleteAndExitListener implements MessageDialog.ButtonClickListener {
    public final CameraPreviewFragment holder;

    public DeleteAndExitListener(CameraPreviewFragment cameraPreviewFragment) {
        this.holder = cameraPreviewFragment;
    }

    @Override
    public final void onButtonClick() {
        AppExecutors.getInstance().diskIO().execute(new DeleteFilesTask(this.holder));
        Navigate.backToTabHelloActivity(this.holder.getContext(), 0);
    }
}
