/*
 * Failure handler for a Play Core task that ignores the exception and always sends the user to the
 * Play Store through the update callback.
 */
package com.normelix.HelloFinSurv.util;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.OnFailureListener;

public final class PlayStoreFallbackListener implements OnFailureListener{
    public final AppUpdateHelper.AppUpdateHelperCallback callback;

    public PlayStoreFallbackListener(AppUpdateHelper.AppUpdateHelperCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        callback.launchPlaystore();
    }
}
