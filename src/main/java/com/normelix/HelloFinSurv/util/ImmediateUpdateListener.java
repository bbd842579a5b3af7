/*
 * Handles the result of a Play Core update-info request by starting an immediate in-app update or
 * falling back to the Play Store. When an update is available and the immediate type is allowed,
 * it sets the mandatory flag in Constants, starts the update flow with the stored activity and
 * request code, and then finishes that activity. If the flow cannot be started, or no immediate
 * update applies, the callback's launchPlaystore runs instead.
 */
package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class ImmediateUpdateListener implements OnSuccessListener {

    public final AppUpdateManager appUpdateManager;

    public final Activity activity;

    public final int requestCode;

    public final AppUpdateHelper.AppUpdateHelperCallback callback;

    /**
     * The untyped OnSuccessListener passes an Object, so the cast assumes the listener is attached
     * to a task that yields AppUpdateInfo.
     */
    @Override
    public void onSuccess(Object result) {
        this.onSuccess((AppUpdateInfo) result);
    }

    private void onSuccess(AppUpdateInfo appUpdateInfo) {

        // Update available (2) and immediate update type (1) allowed
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            // Request the update.
            Constants.isMandatory = true;
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, requestCode);
                activity.finish();
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                // Constants.isMandatory has already been set to true, so it stays true on this
                // fallback path.
                callback.launchPlaystore();
            }
        } else {
            callback.launchPlaystore();
        }
    }

    public ImmediateUpdateListener(AppUpdateManager appUpdateManager, Activity activity, int requestCode, AppUpdateHelper.AppUpdateHelperCallback callback) {
        this.appUpdateManager = appUpdateManager;
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
