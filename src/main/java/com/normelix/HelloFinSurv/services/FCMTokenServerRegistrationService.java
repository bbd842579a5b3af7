/*
 * IntentService that, when the intent carries the push token extra, posts that token to the server
 * through RemitRepo.registerGcm together with the stored customer id and the platform name
 * "Android", then logs the result. Intents without the extra are ignored. The request runs on the
 * service's worker thread, and the result only reaches the log, with a null result logged as a
 * failure.
 */
package com.normelix.HelloFinSurv.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.ServiceHandler;

import java.util.HashMap;

public class FCMTokenServerRegistrationService extends IntentService {

    /**
     * Intent extra key callers must use to pass the push token.
     */
    public static final String EXTRA_TOKEN = "push_token";

    public FCMTokenServerRegistrationService() {
        super("FCMTokenServerRegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent.hasExtra(EXTRA_TOKEN)){
            new ServiceHandler();
            Prefs prefs = new Prefs(CustomerApplication.getInstance());
            // Request fields are HpId (customer id from Prefs), GcmRegid (the token) and platform.
            HashMap<String, String> postDataparams = new HashMap<>();
            postDataparams.put("HpId", prefs.getCustomerId());
            postDataparams.put("GcmRegid", intent.getStringExtra(EXTRA_TOKEN));
            postDataparams.put("platform", "Android");
            RemitRepo repo = new RemitRepo();
            repo.registerGcm(postDataparams, new RemitRepo.ResultCallback() {
                @Override
                public void onResult(@Nullable ApiResult<?> result) {
                    // A null result is treated as a failed registration; any non-null result,
                    // success or error, is logged through its toString.
                    if(result != null) {
                        Logger.d(getClass().getSimpleName() + " ServiceHandler REGISTER FCM ", result.toString());
                    } else {
                        Logger.d(getClass().getSimpleName() + " ServiceHandler REGISTER FCM ", ": FAILED");
                    }
                }
            });
        }
    }
}
