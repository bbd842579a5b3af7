/*
 * Obtains a payment link for the request from the remittance API, wrapped in getResult, and
 * reports the outcome to the callback.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.PaymentUrlRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.getPaymentUrlResult(request: PaymentUrlRequest,callback: RemitRepo.RemitResultCallback){
    val api = RetrofitClient.getRetrofit().create(RemittanceApi::class.java) as RemittanceApi
    val result = getResult { api.getPaymentLink(request) }
    // Only the delivery of the result moves to the main dispatcher, so onResult can update UI
    // state directly.
    withContext(Dispatchers.Main) {

        callback.onResult(result)
    }
}
