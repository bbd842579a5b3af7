/*
 * Routes an update-info result to the callback: showOptionalUpdate when an update is available and
 * the flexible type is allowed, and onNoUpdateAvailable in every other case.
 */
package com.normelix.HelloFinSurv.util;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class OptionalUpdateListener implements OnSuccessListener {
    public final AppUpdateHelper.AppUpdateHelperCallback callback;

    /**
     * The cast assumes the task this listener is attached to yields AppUpdateInfo.
     */
    @Override
    public void onSuccess(Object result) {
        this.onSuccess((AppUpdateInfo) result);
    }

    private void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Update available (2) and flexible update type (0) allowed
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
            callback.showOptionalUpdate();
        } else {
            callback.onNoUpdateAvailable(); // No flexible update available.
        }
    }

    public OptionalUpdateListener(AppUpdateHelper.AppUpdateHelperCallback callback){
        this.callback = callback;
    }
}
