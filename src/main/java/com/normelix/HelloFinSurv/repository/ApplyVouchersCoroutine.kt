/*
 * Sends a voucher request through applyVouchersCall inside getResult, stores the outcome in the
 * caller's holder, then passes that same value to the callback on the main dispatcher.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.VoucherRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemitRepo.applyVouchersCoroutine(response : Ref.ObjectRef<ApiResult<*>>, request : VoucherRequest, callback : RemitRepo.ResultCallback) {
    val remittanceApiService = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    // The holder is shared with the caller, so the result stays readable there after this function
    // returns.
    response.element = getResult(call = {
        applyVouchersCall(
            remittanceApiService,
            request
        )
    })
    // The callback is delivered on the main thread
    withContext(Dispatchers.Main) {
        callback.onResult(response.element)
    }

}
