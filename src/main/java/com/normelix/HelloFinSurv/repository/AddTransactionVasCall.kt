/*
 * Sends the remittance to the VAS endpoint and returns the raw Retrofit Response; addTransaction
 * uses it when isVasTrans is true.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest
import com.normelix.HelloFinSurv.network.response.AddRemittanceResponse

import retrofit2.Response

suspend fun addTransactionVasCall(rt: RemittanceApi, request: AddRemittanceRequest): Response<AddRemittanceResponse> = rt.addTransactionVas(request)
