/*
 * Suspend wrapper that forwards a remittance check request to the service and returns the raw
 * Retrofit response, leaving status and body handling to the caller.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.CheckRemittanceRequest
import com.normelix.HelloFinSurv.network.response.CheckRemittanceResponse
import retrofit2.Response

suspend fun checkRemmitanceCall(
    remittanceApiService: RemittanceApi,
    request: CheckRemittanceRequest
): Response<CheckRemittanceResponse> {
    return remittanceApiService.checkRemittance(request)
}
