/*
 * Handles the token request that starts login, then issues the user-login request. A successful
 * token response is stored on the interactor and in Prefs. The user-login call is then made with
 * the same credentials and location, and its result goes through TokenCallback to the interactor.
 */
package com.normelix.HelloFinSurv.login.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.login.network.ApiResponseCallback;
import com.normelix.HelloFinSurv.model.WsoLoginRequest;
import com.normelix.HelloFinSurv.model.WsoLoginResponce;
import com.normelix.HelloFinSurv.network.request.UserLoginRequest;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

import retrofit2.Call;
import retrofit2.Response;

class WsoLoginCallback extends ApiResponseCallback<WsoLoginResponce> {

    final LoginInteractor interactor;
    final WsoLoginRequest loginRequest;

    WsoLoginCallback(LoginInteractor interactor, WsoLoginRequest loginRequest) {
        super();
        this.interactor = interactor;
        this.loginRequest = loginRequest;
    }


    @Override
    public void onError(@Nullable NetworkErrorType errorType, int statusCode) {
        // Status 400 is checked first, so it reports onRequestFailed whatever the error type.
        // Other failures report either no-network or a generic internal error, always with status
        // -1.
        if(statusCode==400) {
            interactor.presenter.onRequestFailed();
        }
        else if (errorType == NetworkErrorType.NO_NETWORK) {
            interactor.presenter.onNetworkError(NetworkErrorType.NO_NETWORK, -1);
        } else {
            interactor.presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR, -1);
        }
    }

    @Override
    public void  onSuccess(@NonNull Call<WsoLoginResponce> call, @NonNull Response<WsoLoginResponce> response) {
        // A non-2xx response ends the chain here without touching stored tokens.
        if (!response.isSuccessful()) {
            interactor.presenter.onRequestFailed();
            return;
        }

        Logger.d(this.getClass().getSimpleName() + " Response: ", "> " + response.toString());
        // instanceof is also false for a null body, which falls to the else branch.
        if (response.body() instanceof WsoLoginResponce) {
            interactor.tokenResponse = response.body();

                this.interactor.prefs.setWso2AccessToken(interactor.tokenResponse.getAccessToken());
                // Both the bare access token and the whole response as JSON are kept.
                interactor.prefs.setWso2TokenDetail(new Gson().toJson(interactor.tokenResponse, WsoLoginResponce.class));
                // An empty FCM token is sent as null. The platform field is fixed to android, and
                // latitude and longitude are sent as strings.
                UserLoginRequest userLoginRequest = new UserLoginRequest(loginRequest.getUsername(),
                        loginRequest.getPassword(),
                        interactor.myVersionName,
                        interactor.prefs.getIMEI(),
                        "android",
                        loginRequest.getLatitude().toString(),
                        loginRequest.getLongitude().toString(),
                        TextUtils.isEmpty(this.interactor.prefs.getFCMToken()) ? null : this.interactor.prefs.getFCMToken(),
                        "CustomerApp");
                new RemitRepo().userLogin(userLoginRequest, new TokenCallback
                        (this,
                                this.loginRequest
                        )
                );

        } else {
            interactor.presenter.onRequestFailed();
        }
    }
}
