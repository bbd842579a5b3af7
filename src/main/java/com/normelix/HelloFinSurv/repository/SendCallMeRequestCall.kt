/*
 * Makes the call-me request on the API instance it is given and returns the raw Retrofit response,
 * leaving status and body checks to the caller.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.CallMeRequest
import com.normelix.HelloFinSurv.network.response.CallMeResponse

import retrofit2.Response

internal suspend fun RemitRepo.sendCallMeRequestCall(rt: RemittanceApi, request: CallMeRequest): Response<CallMeResponse> {
    return rt.callMe(request)
}
