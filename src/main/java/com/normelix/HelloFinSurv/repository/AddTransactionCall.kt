/*
 * Sends the remittance to the standard add-transaction endpoint and returns the raw Retrofit
 * Response; addTransaction uses it when isVasTrans is false.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest
import com.normelix.HelloFinSurv.network.response.AddRemittanceResponse

import retrofit2.Response

suspend fun addTransactionCall(rt: RemittanceApi, request: AddRemittanceRequest): Response<AddRemittanceResponse> = rt.addTransaction(request)
