/*
 * Submits a remittance through the standard or VAS endpoint, as isVasTrans selects, and passes the
 * getResult output to the callback on the main thread.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest

import com.normelix.HelloFinSurv.network.RetrofitClient

suspend fun RemitRepo.addTransaction(request: AddRemittanceRequest, isVasTrans: Boolean, callback: RemitRepo.RemitResultCallback) {
    val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    // VAS transactions go to their own endpoint
    val response = if(!isVasTrans) {
        getResult {
            addTransactionCall(rt, request)
        }
    } else{
        getResult {
            addTransactionVasCall(rt, request)
        }
    }
    notifyTransactionResult(callback, response)

}
