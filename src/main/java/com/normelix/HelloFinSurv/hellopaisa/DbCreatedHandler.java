/*
 * Callback run after DbCreation finishes creating the database during splash. It starts a SyncTask
 * through FireAndForgetExecutor only when the device is online. Then, online or not, it asks
 * DbCreation to check for pending image uploads and hands the outcome to a DbUploadCallback bound
 * to the same SplashActivity.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import com.normelix.HelloFinSurv.asynctasks.SyncTask;
import com.normelix.HelloFinSurv.repository.DbCreation;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.FireAndForgetExecutor;

class DbCreatedHandler implements DbCreation.DbCreatedCallback {

        final SplashActivity activity;

        DbCreatedHandler(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDbCreated() {

            if (AppStatus.getInstance(activity.getApplicationContext()).isOnline(activity.getApplicationContext())) {
                FireAndForgetExecutor.exec(new SyncTask(activity.getApplicationContext()));
            }

            new DbCreation().checkForImageUpload(activity.getApplicationContext(), new DbUploadCallback(activity));
        }

    }
