package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.GetRegisteredPartnerRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemitRepo.fetchRegisteredPartners(
    response: Ref.ObjectRef<ApiResult>,
    request: GetRegisteredPartnerRequest,
    callback: RemitRepo.RemitResultCallback
) {
    val finSurvApi = RetrofitClient.generateService(RemittanceApi::class.java)
    // The result goes into the caller's holder before any callback fires.
    response.element =
        getResult { finSurvApi.getAllPartnerFxRates(request) }
    // Only the callback is moved to the main thread; the request runs in the caller's context.
    withContext(Dispatchers.Main) {
        callback.onResult(response.element)
    }
}
