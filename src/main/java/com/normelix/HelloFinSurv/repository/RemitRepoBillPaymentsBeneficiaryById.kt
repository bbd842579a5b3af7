/*
 * Fetches one bill-payment beneficiary for the given request without blocking the caller: the
 * network call runs on the IO dispatcher, and the result reaches the callback on the main thread.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.model.GetBeneficiaryByIdRequest
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RemitRepo.getBillPaymentsBeneficiaryById(
    request: GetBeneficiaryByIdRequest,
    callback: RemitRepo.RemitResultCallback
) {

    // The function returns at once, and the callback fires later once the request finishes.
    CoroutineScope(Dispatchers.IO).launch {
        val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
        val response = getResult {
            rt.getBeneficiaryById(
                request
            )
        }
        withContext(Dispatchers.Main) {
            callback.onResult(response)
        }

    }
}
