/*
 * Requests the bill-payment beneficiary list in the background and delivers the result through the
 * callback on the main thread, so code inside onResult may touch UI state.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.model.BillBeneficiaryRequest
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RemitRepo.getBillPaymentsBeneficiaryList(
    request: BillBeneficiaryRequest,
    callback: RemitRepo.RemitResultCallback
) {

    CoroutineScope(Dispatchers.IO).launch {
        // A new service proxy is built on every call from the Retrofit instance that
        // RetrofitClient returns.
        val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
        val response = getResult {
            rt.getBillBeneficiaries(
                request
            )
        }
        withContext(Dispatchers.Main) {
            callback.onResult(response)
        }

    }
}
