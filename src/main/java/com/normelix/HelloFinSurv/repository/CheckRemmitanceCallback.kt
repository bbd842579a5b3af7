/*
 * Hands whatever result the holder already contains to the callback on the main dispatcher; it
 * makes no request itself, so it reports the value stored earlier.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemitRepo.checkRemmitanceCallback(
    response: Ref.ObjectRef<ApiResult<*>>,
    callback: RemitRepo.ResultCallback
) {
    withContext(Dispatchers.Main) {
        callback.onResult(response.element)
    }
}
