/*
 * Fetches chat agent groups through a Retrofit service created on every call, then hands the
 * wrapped outcome to the callback. The result goes into the shared response reference before the
 * callback runs, so the caller can still read it afterwards.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.asynctasks.HPUrlLinks
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.RemittanceApi

import com.normelix.HelloFinSurv.network.RetrofitClient

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemitRepo.requestChatAgentGroup(url: HPUrlLinks.HP_LINKS, response: Ref.ObjectRef<ApiResult<*>?>, basicAuth: String, version: String, callback: RemitRepo.ResultCallback) {
    val repository = this
    val service = RetrofitClient.getRetrofit().create(RemittanceApi::class.java)
    when {
        // Any method other than GET, such as POST, takes the URL-based fetch, and only GET takes
        // the plain one.
        url.method != HPUrlLinks.HP_METHODS.GET -> {
            response.element = repository.getResult { fetchChatAgentGroupsByUrl(service, url, basicAuth, version) }
        }
        else -> {
            response.element = repository.getResult { fetchChatAgentGroups(service, url, basicAuth, version) }
        }
    }
    // The result is handed to the callback on the main thread, whatever its outcome
    withContext(Dispatchers.Main) {
        callback.onResult(response.element)
    }
}
