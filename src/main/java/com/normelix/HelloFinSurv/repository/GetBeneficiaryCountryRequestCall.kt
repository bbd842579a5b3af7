/*
 * Wraps one beneficiary-country request; invoking the object as a suspending function makes the
 * API call and returns the raw Retrofit response with its status.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.GetBeneficiariesCountryRequest
import com.normelix.HelloFinSurv.network.response.GetBeneficiariesCountryResponse

import retrofit2.Response

internal class GetBeneficiaryCountryRequestCall(
    private val rt: RemittanceApi,
    private val request: GetBeneficiariesCountryRequest
) {
    /**
     * Each invocation makes a new call with the same stored request.
     */
    suspend operator fun invoke(): Response<GetBeneficiariesCountryResponse> {
        return rt.getCountryBeneficiaries(request)
    }
}
