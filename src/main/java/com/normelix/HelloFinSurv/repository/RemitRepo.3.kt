package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.VerifyOtpRequest

import api.client.service.core.ApiServices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemitRepo: BaseDataResponse() {

    /**
     * Returns at once; the request runs on the IO dispatcher, and its outcome reaches callback
     * later, on the main thread.
     */
    fun verifyOtp(
        otpRequest: VerifyOtpRequest,
        callback: ResultCallback,
    ) {
        var response: ApiResult<VerifyOtpResponse>? = null

        CoroutineScope(Dispatchers.IO).launch {
            // A new client is built for each call, inside the background coroutine rather than on
            // the caller's thread.
            val remitApi =
                ApiServices.create(RemittanceApi::class.java)

            response = getResult {
                remitApi.verifyOtp(otpRequest)
            }

            // Deliver the result on the main thread
            withContext(Dispatchers.Main){
                callback.onResult(
                    response
                )
            }
        }
    }

}
