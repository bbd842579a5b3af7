/*
 * Fetches banking partners for the given request from the remittance API and passes the
 * getResult-wrapped response to the callback on the main dispatcher.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.GetBankingPartnersRequest
import com.normelix.HelloFinSurv.network.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取银行合作伙伴，结果在主线程回调
 */
suspend fun RemitRepo.getBankingPartners(request: GetBankingPartnersRequest,callback: RemitRepo.RemitResultCallback){
    // A new RemittanceApi proxy is created on every call from whatever getRetrofit returns.
    val api = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    val result = getResult { api.getBankingPartners(request) }
    withContext(Dispatchers.Main){
        callback.onResult(result)
    }
}
