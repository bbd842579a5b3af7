/*
 * Fetches FX service offers for the request through getFxOffer, wraps the call in getResult, and
 * hands the outcome to the callback on the main dispatcher.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.FxServiceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.getFxServiceOffersResult(request: FxServiceRequest,callback: RemitRepo.RemitResultCallback){
    // A new API proxy is created from the Retrofit instance on every call.
    val api = RetrofitClient.getRetrofit().create(RemittanceApi::class.java) as RemittanceApi
    val result = getResult { api.getFxOffer(request) }
    withContext(Dispatchers.Main) {

        callback.onResult(result)
    }
}
