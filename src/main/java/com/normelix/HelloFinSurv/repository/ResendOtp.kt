/*
 * Sends the ResendRequest through the API's sendOtp call, stores the wrapped result in the shared
 * reference and then passes it to the callback on the main thread.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.ResendRequest

import com.normelix.HelloFinSurv.network.RetrofitClient

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.resendOtp(response: Ref.ObjectRef<ApiResult<*>?>, request: ResendRequest, callback: RemitRepo.ResultCallback) {
    val repository = this
    val service = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    // The reference holds an ApiResult, so getResult turns the Retrofit response into that type.
    response.element = repository.getResult { service.sendOtp(request) }
    withContext(Dispatchers.Main) {
        callback.onResult(response.element)
    }
}
