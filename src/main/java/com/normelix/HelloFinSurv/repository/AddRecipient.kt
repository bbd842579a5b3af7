/*
 * Submits a new beneficiary through a Retrofit-built remittance API, wraps the response with
 * getResult, and hands that result to the callback on the main thread.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.AddBeneficiaryRequest

import com.normelix.HelloFinSurv.network.RetrofitClient

suspend fun RemitRepo.addRecipient(request: AddBeneficiaryRequest, callback: RemitRepo.RemitResultCallback) {
    val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    val response = getResult {
        addRecipientApiCall(rt, request)
    }
    notifyRecipientResult(callback, response)
}
