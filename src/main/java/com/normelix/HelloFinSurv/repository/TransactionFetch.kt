package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.TransactionRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemitRepo.fetchTransaction(
    response: Ref.ObjectRef<ApiResult>,
    request: TransactionRequest,
    callback: RemitRepo.RemitResultCallback
) {
    val finSurvApi: RemittanceApi =  RetrofitClient.generateService(RemittanceApi::class.java)
    // Stored in the caller's holder first, so it stays readable once this function returns.
    response.element = getResult{ finSurvApi.getTransactions(request) }
    // Only the callback is moved to the main thread.
    withContext(Dispatchers.Main){
        callback.onResult(response.element)
    }
}
