package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands the result to the callback on the main thread.
internal suspend fun notifyTransactionResult(
    callback: RemitRepo.RemitResultCallback,
    response: ApiResult<*>?
) {
    // A null response is forwarded unchanged, and this returns only after onResult completes.
    withContext(Dispatchers.Main) { callback.onResult(response) }
}
