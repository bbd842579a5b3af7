/*
 * Requests enquiries from the remittance API, passes that call through getResult, and delivers the
 * outcome to the callback on the main dispatcher.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.GetEnquiriesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.getEnquiriesResult(request: GetEnquiriesRequest,callback: RemitRepo.RemitResultCallback){
    val api = RetrofitClient.getRetrofit().create(RemittanceApi::class.java) as RemittanceApi
    val result = getResult { api.getEnquiries(request) }
    // onResult runs on the main thread, and this function resumes only after onResult returns.
    withContext(Dispatchers.Main) {

        callback.onResult(result)
    }
}
