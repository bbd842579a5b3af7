/*
 * Retrofit interface for two POST calls, a PIN-reset callback request and an FX transaction
 * calculation. They return Call objects that the caller must execute or enqueue.
 */
package com.normelix.HelloFinSurv.network;

import com.normelix.HelloFinSurv.model.CalculateTransactionRequest;
import com.normelix.HelloFinSurv.model.CalculateTransactionResponse;
import com.normelix.HelloFinSurv.model.RequestPinResetResponse;
import com.normelix.HelloFinSurv.model.ResetPinAndRegisterCallBackRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FxApi {
    /**
     * Nothing is sent when this method is called. The request goes out only when execute() or
     * enqueue() runs on the returned Call.
     */
    @POST("SARB/v4/callme")
    Call<RequestPinResetResponse> requestPinReset(@Body ResetPinAndRegisterCallBackRequest request);

    @POST("Wallet/fx/calculate_transaction.php")
    Call<CalculateTransactionResponse> calculateTransaction(@Body CalculateTransactionRequest request);
}
