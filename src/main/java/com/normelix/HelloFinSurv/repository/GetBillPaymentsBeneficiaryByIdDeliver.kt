/*
 * Passes the bill-payment beneficiary result held in the shared reference to the callback when
 * deliver is called.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult

import kotlin.jvm.internal.Ref

internal class GetBillPaymentsBeneficiaryByIdDeliver(
    private val response: Ref.ObjectRef<ApiResult<*>?>,
    private val callback: RemitRepo.RemitResultCallback
) {
    fun deliver() {
        callback.onResult(response.element)
    }
}
