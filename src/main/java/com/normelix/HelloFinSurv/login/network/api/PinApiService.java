package com.normelix.HelloFinSurv.login.network.api;

import com.normelix.HelloFinSurv.model.NewPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinResponse;

import retrofit2.D.a;
import retrofit2.D.o;
import retrofit2.b;

/**
 * The reset path starts with a slash, so Retrofit resolves it against the host root rather than
 * the base URL path.
 */
public interface PinApiService {
    /**
     * To register a new PIN.
     */
    @o("addcredentials")
    b<ResetPinResponse> addCredentials(@a NewPinRequest request);

    /**
     * To reset an existing pin.
     */
    @o("/SARB/v2/resetpin")
    b<ResetPinResponse> resetPin(@a ResetPinRequest request);
}
