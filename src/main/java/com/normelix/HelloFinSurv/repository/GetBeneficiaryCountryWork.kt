/*
 * Runs the beneficiary-country lookup in the calling coroutine, stores what repo.getResult makes
 * of the response in the shared reference, then hands it to the callback on the main thread.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.GetBeneficiariesCountryRequest

import com.normelix.HelloFinSurv.network.RetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class GetBeneficiaryCountryWork(
    private val repo: RemitRepo,
    private val response: Ref.ObjectRef<ApiResult<*>?>,
    private val request: GetBeneficiariesCountryRequest,
    private val callback: RemitRepo.RemitResultCallback
) {
    suspend fun run() {
        // A new API proxy is created on every run.
        val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java) as RemittanceApi
        response.element = repo.getResult {
            val requestCall = GetBeneficiaryCountryRequestCall(rt, request)
            requestCall()
        }

        // Comes after the write above, so the deliverer reads the stored result on Main.
        withContext(Dispatchers.Main) {
            val deliver = GetBeneficiaryCountryDeliver(response, callback)
            deliver.deliver()
        }
    }
}
