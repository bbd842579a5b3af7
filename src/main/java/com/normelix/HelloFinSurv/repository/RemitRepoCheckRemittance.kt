/*
 * Sends a remittance check request through the remittance API, passes the call through getResult,
 * and hands what getResult returns to the callback once the request finishes.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.CheckRemittanceRequest
import com.normelix.HelloFinSurv.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询汇款，结果在主线程回调
 */
suspend fun RemitRepo.checkRemmitance(request: CheckRemittanceRequest,callback: RemitRepo.RemitResultCallback){
    val api = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    val result = getResult { api.checkRemittance(request) }
    // Only the callback moves to the main dispatcher; the request itself runs in the caller's
    // coroutine context.
    withContext(Dispatchers.Main){
        callback.onResult(result)
    }
}
