/*
 * Hands whatever result the response reference holds, null included, to the callback without
 * switching threads.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult

import kotlin.jvm.internal.Ref

internal suspend fun RemitRepo.deliverCallMeResult(callback: RemitRepo.ResultCallback, response: Ref.ObjectRef<ApiResult<*>?>) {
    callback.onResult(response.element)
}
