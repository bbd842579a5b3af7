/*
 * Retrofit interface with two JSON POST endpoints: a logout whose response body is discarded and
 * an app update check that returns its result.
 */
package com.normelix.HelloFinSurv.login.network;

import com.normelix.HelloFinSurv.model.AppUpdateRequest;
import com.normelix.HelloFinSurv.model.AppUpdateSuccessResponse;
import com.normelix.HelloFinSurv.model.SarbLogoutRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SarbSessionApi {

    @POST("SARB/v4/logout")
    Call<Void> logout(@Body SarbLogoutRequest sarbLogoutRequest);

    @POST("SARB/v4/appupdate")
    Call<AppUpdateSuccessResponse> checkAppUpdate(@Body AppUpdateRequest appUpdateRequest);

}
