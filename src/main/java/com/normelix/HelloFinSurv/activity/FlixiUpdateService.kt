/*
 * Runs an app-update download as a foreground service and reacts to how it ends. onCreate shows a
 * foreground notification first, then registers a progress callback with AppUpdateHelper. On
 * completion it records a pending install in Prefs, opens AppInstalReadyActivity and stops the
 * service. On failure it only stops the service.
 */
package com.normelix.HelloFinSurv.activity

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.normelix.HelloFinSurv.util.AppUpdateHelper
import com.normelix.HelloFinSurv.util.NotificationUtils
import com.normelix.HelloFinSurv.util.Prefs

class FlixiUpdateService : Service () {


    override fun onBind(intent: Intent): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        val notification =
            NotificationUtils(this).createNotificationForForegroundService(this,
                "Updating Application",
                "Downloading app update",
                "Downloading app update"
            )
        // startForeground runs before the callback is registered, so the service is already in the
        // foreground when any download result arrives.
        startForeground(NotificationUtils.NotificationID.getID(), notification)

        AppUpdateHelper.onUpdateProgress(this, object  : AppUpdateHelper.UpdateProgress{
            override fun onCompleted() {
                // The work is posted to the main looper, so Prefs, startActivity and the stop
                // calls run on the main thread whichever thread delivers onCompleted.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        Prefs(applicationContext).setIsAppInstallPending(true)
                        val intent = Intent(applicationContext, AppInstalReadyActivity::class.java)
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        applicationContext.startActivity(intent)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On API 26 and later stopForeground(true) removes the notification
                            // before stopping; older versions only call stopSelf.
                            stopForeground(true)
                            stopSelf()
                        } else {
                            stopSelf()
                        }
                    }
                })
            }

            // Failure leaves the install-pending flag untouched and opens no screen.
            override fun onFailed() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true)
                    stopSelf()
                } else {
                    stopSelf()
                }
            }

        })
    }


}
