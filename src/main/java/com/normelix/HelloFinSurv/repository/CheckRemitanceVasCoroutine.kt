/*
 * Checks remittance VAS by calling checkRemittanceVas directly inside getResult, saves the outcome
 * into the caller's holder, then reports it to the callback on the main dispatcher.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.CheckRemittanceRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemitRepo.checkRemitanceVasCoroutine(response: Ref.ObjectRef<ApiResult<*>>, request : CheckRemittanceRequest, callback : RemitRepo.ResultCallback) {
    // A fresh RemittanceApi service is built from the Retrofit instance on each call.
    val remittanceApiService = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    response.element = getResult {
        remittanceApiService.checkRemittanceVas(request)
    }
    // The callback is delivered on the main thread
    withContext(Dispatchers.Main) {
         callback.onResult(response.element)
    }

}
