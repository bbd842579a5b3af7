/*
 * Runnable that deletes the messaging instance id. It logs and swallows any exception, so a
 * failure never propagates out of run.
 */
package com.normelix.HelloFinSurv.login.presenter;

import com.normelix.HelloFinSurv.util.fcm.MessagingHelper;

import timber.log.Timber;

class DeleteTokenTask implements Runnable {

    final LoginInteractor interactor;

    DeleteTokenTask(LoginInteractor interactor) {
        this.interactor = interactor;
    }


    @Override
    public void run() {
        try {
            MessagingHelper.deleteInstanceId();
        } catch (Exception e) {
            Timber.e("Failed to Delete Token");
        }
    }
}
