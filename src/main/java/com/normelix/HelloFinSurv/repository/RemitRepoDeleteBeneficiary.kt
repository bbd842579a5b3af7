/*
 * Deletes a beneficiary by sending the request to the remittance API through getResult, then
 * delivers that result to the callback on the main dispatcher.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.DeleteBeneficiaryRequest
import com.normelix.HelloFinSurv.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除受益人，结果在主线程回调
 */
suspend fun RemitRepo.deleteBeneficiary(request: DeleteBeneficiaryRequest,callback: RemitRepo.RemitResultCallback){
    val api = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    val result = getResult { api.deleteBeneficiary(request) }
    // If getResult throws, the exception leaves this function before this step, and the callback
    // is never called.
    withContext(Dispatchers.Main){
        callback.onResult(result)
    }
}
