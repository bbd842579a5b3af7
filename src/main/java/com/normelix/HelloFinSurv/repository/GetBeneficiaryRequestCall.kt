/*
 * Wraps one beneficiaries-list request; invoking the object suspends during the API call and
 * returns the raw Retrofit response, reusing the same request each time.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.model.BeneficiariesResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.GetBeniciariesRequest

import retrofit2.Response

internal class GetBeneficiaryRequestCall(
    private val rt: RemittanceApi,
    private val request: GetBeniciariesRequest
) {
    suspend operator fun invoke(): Response<BeneficiariesResponse> {
        return rt.getBeneficiaries(request)
    }
}
