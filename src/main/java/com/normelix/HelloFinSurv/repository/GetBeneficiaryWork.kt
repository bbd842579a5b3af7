/*
 * Runs the beneficiaries-list lookup in the calling coroutine, stores what repo.getResult returns
 * in the shared reference, then hands it to the callback on the main thread.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.GetBeniciariesRequest

import com.normelix.HelloFinSurv.network.RetrofitClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class GetBeneficiaryWork(
    private val repo: RemitRepo,
    private val response: Ref.ObjectRef<ApiResult<*>?>,
    private val request: GetBeniciariesRequest,
    private val callback: RemitRepo.RemitResultCallback
) {
    suspend fun run() {
        // A new API proxy is created on every run.
        val rt = RetrofitClient.getRetrofit().create(RemittanceApi::class.java) as RemittanceApi
        response.element = repo.getResult {
            val requestCall = GetBeneficiaryRequestCall(rt, request)
            requestCall()
        }

        // Must follow the write, because the deliverer reads the reference rather than a passed
        // value.
        withContext(Dispatchers.Main) {
            val deliver = GetBeneficiaryDeliver(response, callback)
            deliver.deliver()
        }
    }
}
