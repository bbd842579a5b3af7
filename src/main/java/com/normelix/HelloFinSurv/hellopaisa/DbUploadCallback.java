/*
 * Receives the outcome of DbCreation's image upload check for SplashActivity. New images start the
 * KYC image upload service, and pending re-uploads start the StatuslEleven upload service. Every
 * outcome then calls checkPendingUpdate, so the splash flow continues whichever case is reported.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import com.normelix.HelloFinSurv.repository.DbCreation;
import com.normelix.HelloFinSurv.util.Navigate;

class DbUploadCallback implements DbCreation.ImageCheckCallback {

        final SplashActivity activity;

        DbUploadCallback(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onImagesToUpload() {
            Navigate.startKycImageUploadService(activity.getApplicationContext(),true);
            activity.checkPendingUpdate();
        }

        @Override
        public void onReUploadsPending() {
            Navigate.startStatuslElevenUploadService(activity.getApplicationContext());
            activity.checkPendingUpdate();
        }

        @Override
        public void onNoImagesPending() {
            activity.checkPendingUpdate();
        }
    }
