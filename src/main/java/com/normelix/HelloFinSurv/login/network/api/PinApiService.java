/*
 * Retrofit calls to register or reset a PIN, each posting a request body for a ResetPinResponse;
 * the relative path resolves under the base URL, the slash-led path from the host root.
 */
package com.normelix.HelloFinSurv.login.network.api;

import com.normelix.HelloFinSurv.model.NewPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PinApiService {
    /**
     * To register a new PIN.
     */
    @POST("addcredentials")
    Call<ResetPinResponse> addCredentials(@Body NewPinRequest request);

    /**
     * To reset an existing pin.
     */
    @POST("/SARB/v2/resetpin")
    Call<ResetPinResponse> resetPin(@Body ResetPinRequest request);
}
