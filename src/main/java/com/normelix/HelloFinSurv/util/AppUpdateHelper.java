package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Play in-app updates. The optional prompt leads to a flexible update that downloads in the
 * background (FlixiUpdateService follows it through onUpdateProgress) and is installed by
 * completeUpdate; a forced update runs the immediate flow, falling back to the Play Store page.
 */
public class AppUpdateHelper {

    /** Request code of the immediate flow started again by tryReupoad. */
    private static final int REQUEST_CODE_UPDATE = 1001;

    public interface AppUpdateHelperCallback {
        void showOptionalUpdate();

        void onNoUpdateAvailable();

        void launchPlaystore();

        void startFlexiUpdateService();
    }

    public interface PendingUpdateCallBack {
        void installStatusPending();

        void noInstallPending();
    }

    public interface UpdateProgress {
        void onCompleted();

        void onFailed();
    }

    /**
     * Asks Play whether a flexible update is available: showOptionalUpdate if so, otherwise (and
     * when the lookup fails) onNoUpdateAvailable.
     */
    public static void checkForUpdate(Activity activity, AppUpdateHelperCallback callback) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new OptionalUpdateListener(callback))
                .addOnFailureListener(new UpdateCheckFailureListener(callback));
    }

    /**
     * Starts the immediate update flow; the caller finishes when it starts. Without an immediate
     * update, or when the lookup or the flow fails, callback.launchPlaystore is called.
     */
    public static void startForcedUpdate(Activity activity, int requestCode, AppUpdateHelperCallback callback) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new ImmediateUpdateListener(appUpdateManager, activity, requestCode, callback))
                .addOnFailureListener(new PlayStoreFallbackListener(callback));
    }

    /**
     * Starts the flexible update flow (its result comes back to the activity under requestCode)
     * and then callback.startFlexiUpdateService, so the download is followed in the background.
     * No flexible update, or a failed lookup, gives onNoUpdateAvailable; a flow that cannot start
     * gives launchPlaystore.
     */
    public static void startFlexibleUpdateService(final Activity activity, final AppUpdateHelperCallback callback, final int requestCode) {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            try {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, requestCode);
                                callback.startFlexiUpdateService();
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                                callback.launchPlaystore();
                            }
                        } else {
                            callback.onNoUpdateAvailable();
                        }
                    }
                })
                .addOnFailureListener(new UpdateCheckFailureListener(callback));
    }

    /**
     * Follows the flexible download: onCompleted once it is downloaded and ready to install,
     * onFailed when it fails or is cancelled. The listener is removed after either.
     */
    public static void onUpdateProgress(Context context, final UpdateProgress updateProgress) {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.registerListener(new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.unregisterListener(this);
                    updateProgress.onCompleted();
                } else if (state.installStatus() == InstallStatus.FAILED
                        || state.installStatus() == InstallStatus.CANCELED) {
                    appUpdateManager.unregisterListener(this);
                    updateProgress.onFailed();
                }
            }
        });
    }

    /**
     * A flexible update that is downloaded but not installed yet is installed now
     * (installStatusPending); otherwise, or when the lookup fails, noInstallPending.
     */
    public static void checkIfAppUdateInProgress(Activity activity, final PendingUpdateCallBack callBack) {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                            callBack.installStatusPending();
                            appUpdateManager.completeUpdate();
                        } else {
                            callBack.noInstallPending();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callBack.noInstallPending();
                    }
                });
    }

    /** Installs a downloaded flexible update; the app restarts into the new version. */
    public static void completeUpdate(Activity activity) {
        AppUpdateManagerFactory.create(activity).completeUpdate();
    }

    /**
     * Resumes a forced (immediate) update that is still in progress, e.g. when the user comes back
     * to the app while it runs.
     */
    public static void tryReupoad(final Activity activity) {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            try {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE_UPDATE);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /** Opens this app's page in the Play Store. */
    public static void launchPlayStore(Activity activity) {
        String url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
