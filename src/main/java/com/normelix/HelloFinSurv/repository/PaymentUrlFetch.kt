package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.PaymentUrlRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemitRepo.fetchPaymentUrl(response: Ref.ObjectRef<ApiResult>, request: PaymentUrlRequest, callback: RemitRepo.RemitResultCallback) {
    val finSurvApi: RemittanceApi =  RetrofitClient.generateService(RemittanceApi::class.java)
    // Written to the caller's holder first, so the value stays readable after this function
    // returns.
    response.element = getResult { paymentUrlCall(request, finSurvApi) }
    withContext(Dispatchers.Main) {
        // Uses paymentUrlNotify rather than onResult.
        callback.paymentUrlNotify(response.element)
    }
}
