/*
 * Failure handler for an update check that drops the exception and reports it to the callback as
 * if no update were available.
 */
package com.normelix.HelloFinSurv.util;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.OnFailureListener;

public final class UpdateCheckFailureListener implements OnFailureListener {
    public final AppUpdateHelper.AppUpdateHelperCallback callback;
    @Override
    public void onFailure(@NonNull Exception e) {
        callback.onNoUpdateAvailable();
    }

    public UpdateCheckFailureListener(AppUpdateHelper.AppUpdateHelperCallback callback){
        this.callback = callback;
    }
}
