/*
 * Callback for a request with no body whose outcome is ignored: whether the server answers or the
 * call fails, it goes on to send the logout request for the activity.
 */
package com.normelix.HelloFinSurv.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoidResponseCallback implements Callback<Void> {

    final TabHelloActivity activity;

    VoidResponseCallback(TabHelloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        TabHelloActivity.sendLogoutRequest(activity);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        TabHelloActivity.sendLogoutRequest(activity);
    }
}
