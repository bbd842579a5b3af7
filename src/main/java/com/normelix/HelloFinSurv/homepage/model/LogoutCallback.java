/*
 * Finishes a logout: whether the request succeeds or fails, it sends the user to the login screen
 * and then clears the stored preferences.
 */
package com.normelix.HelloFinSurv.homepage.model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<Void> {

    final HomepageInteractor interactor;

    LogoutCallback(HomepageInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Both steps run only while the interactor still has a context, because clear needs it.
        if (interactor.getContext() != null) {
            interactor.presenter.navigateToLogin();
            interactor.prefs.clear(interactor.getContext());

        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if (interactor.getContext() != null) {
            interactor.presenter.navigateToLogin();
            interactor.prefs.clear(interactor.getContext());
        }
    }
}
