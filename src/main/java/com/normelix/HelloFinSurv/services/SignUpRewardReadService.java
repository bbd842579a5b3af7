/*
 * IntentService that clears the sign-up reward popup approval flag in Prefs and then submits a
 * SignUpRewardReadRequest built from the stored access token, customer id and IMEI through
 * RemitApiRequests. The content of the intent is never read. All three callbacks are empty, so the
 * flag stays cleared whatever the request's outcome.
 */
package com.normelix.HelloFinSurv.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.asynctasks.RemitApiRequests;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.model.SignUpRewardReadRequest;
import com.normelix.HelloFinSurv.util.Prefs;

import org.jetbrains.annotations.NotNull;

public class SignUpRewardReadService extends IntentService {

    public SignUpRewardReadService() {
        super("SignUpRewardReadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Prefs prefs = new Prefs(CustomerApplication.getInstance());
        // The flag is cleared before the request is sent, so a failed or thrown request still
        // leaves it false.
        prefs.setSignupRewardPopupApproved(false);
        SignUpRewardReadRequest request = new SignUpRewardReadRequest();
        request.setAccessToken(prefs.getAccessToken());
        request.setClientId(prefs.getCustomerId());
        request.setSource(prefs.getIMEI());
        // Exceptions, error responses and successes are all ignored; nothing is retried or logged.
        RemitApiRequests.submitSignUpRewardRead(request, new RetrofitCallBack() {
            @Override
            public void onExceptionThrow(Throwable throwable) {

            }

            @Override
            public void onFailure(@NotNull ErrorResult errorResponse) {

            }

            @Override
            public void onSuccess(@Nullable Object response) {

            }
        });
    }
}
