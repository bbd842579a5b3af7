/*
 * Handles the reply to a logout request the same way on success or failure. It clears stored
 * preferences and, unless the activity is already finishing, hides the shared progress indicator
 * and opens the login screen.
 */
package com.normelix.HelloFinSurv.main;

import com.normelix.HelloFinSurv.util.Navigate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<Void> {

    final TabHelloActivity activity;

    LogoutCallback(TabHelloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {

        // Cleared before the finishing check so stored data is wiped even when the screen is
        // already closing.
        activity.prefs.clear(activity);

        if(activity.isFinishing()) {
            return;
        }

        TabHelloActivity.dismissProgress();

        // Go to the login screen.
        Navigate.toLoginActivity(activity, activity.fragmentUri,
                false, false, "");
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {

        activity.prefs.clear(activity);

        if(activity.isFinishing()) {
            return;
        }

        TabHelloActivity.dismissProgress();

        // Go to the login screen.
        Navigate.toLoginActivity(activity, activity.fragmentUri,
                false, false, "");
    }
}
