/*
 * Submits a voucher request on the given API, returning the raw Retrofit Response for the caller
 * to check and parse.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.VoucherRequest
import com.normelix.HelloFinSurv.network.response.VoucherResponse

import retrofit2.Response

suspend fun applyVouchersCall(rt: RemittanceApi, request: VoucherRequest): Response<VoucherResponse> = rt.submitVoucher(request)
