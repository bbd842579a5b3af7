/*
 * Issues the add-beneficiary request on the given API and returns Retrofit's raw Response, leaving
 * status and body handling to the caller.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.AddBeneficiaryRequest
import com.normelix.HelloFinSurv.network.response.AddBeneficiaryResponse

import retrofit2.Response

suspend fun addRecipientApiCall(rt: RemittanceApi, request: AddBeneficiaryRequest): Response<AddBeneficiaryResponse> = rt.addBeneficiary(request)
