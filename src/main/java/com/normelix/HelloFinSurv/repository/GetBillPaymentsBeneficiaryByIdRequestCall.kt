/*
 * Wraps one bill-payment beneficiary-by-id request; invoking the object suspends during the API
 * call and returns the raw Retrofit response with status and body, reusing the same request each
 * time.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficiaryData
import com.normelix.HelloFinSurv.model.GetBeneficiaryByIdRequest
import com.normelix.HelloFinSurv.network.RemittanceApi

import retrofit2.Response

internal class GetBillPaymentsBeneficiaryByIdRequestCall(
    private val rt: RemittanceApi,
    private val request: GetBeneficiaryByIdRequest
) {
    suspend operator fun invoke(): Response<BillPaymentBeneficiaryData>  {
        return rt.getBeneficiaryById(request)
    }
}
