package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands the result to the callback on the main thread.
internal suspend fun notifyRecipientResult(
    callback: RemitRepo.RemitResultCallback,
    response: ApiResult<*>?
) {
    // A null response is passed on as is, and this suspends until onResult returns.
    withContext(Dispatchers.Main) { callback.onResult(response) }
}
