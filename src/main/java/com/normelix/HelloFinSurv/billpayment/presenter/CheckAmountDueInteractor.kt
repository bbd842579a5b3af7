/*
 * Requests the amount due for one bank and beneficiary and reports the outcome to
 * CheckAmountDuePresenter. checkAmountDue builds a CheckAmtDueRequest from the stored customer id
 * and the two ids and sends it through a new BillPaymentRepository. A success is passed on as a
 * CheckAmountResponse. Network, timeout and server exceptions go to showResult. Any other error is
 * decoded from the raw error body with Gson into an ErrorResponse for showError.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.google.gson.Gson
import com.normelix.HelloFinSurv.billpayment.view.BillPaymentBase
import com.normelix.HelloFinSurv.model.BillPaymentErrorResponse
import com.normelix.HelloFinSurv.model.CheckAmountResponse
import com.normelix.HelloFinSurv.model.CheckAmtDueRequest
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.BillPaymentRepository
import com.normelix.HelloFinSurv.util.Prefs

class CheckAmountDueInteractor(
    val presenter: CheckAmountDuePresenter,
    private val pref: Prefs
) :
    BillPaymentBase() {

    fun checkAmountDue(bankId: String, beneficiaryId: String) {
        val repository = BillPaymentRepository(pref)
        // The arguments are positional: customer id from prefs, then bankId, then beneficiaryId.
        val request = CheckAmtDueRequest(
            pref.customerId,
            bankId,
            beneficiaryId
        )
        repository.checkAmountDue(request, object : BillPaymentRepository.ResultCallback {
            override fun onResult(result: ApiResult<out Any>) {
                when (result) {
                    is ApiResult.Success -> {
                        val response = result.data as CheckAmountResponse
                        presenter.showCheckAmount(response)
                    }

                    is ApiResult.Error -> {
                        // Unlike the other interactors, this one does not try parsedErrorBody
                        // first; it is only the last fallback after the raw body is decoded.
                        when (result.exception) {
                            is ApiErrors.NoNetworkError,
                            is ApiErrors.TimeOutError,
                            is ApiErrors.InternalServerError -> {
                                presenter.showResult(result.exception)
                            }

                            else -> {
                                // Parse error body if available
                                val gson = Gson()
                                val errorType = BillPaymentErrorType().type

                                // Stays null when the body decodes but has no errorCode, which
                                // sends parsedErrorBody to showError instead.
                                var errorResponse: ErrorResponse? = null
                                try {
                                    val error: BillPaymentErrorResponse =
                                        gson.fromJson(result.errorBody, BillPaymentErrorResponse::class.java)
                                    if (error.errorCode != null) {
                                        // errorCode fills both responseCode and
                                        // responseCodeTypeTwo, and errorMessage becomes
                                        // responseDetail.
                                        errorResponse = ErrorResponse(
                                            responseCode = error.errorCode,
                                            responseDetail = error.errorMessage,
                                            responseCodeTypeTwo = error.errorCode
                                        )
                                    }
                                } catch (ex: Exception) {
                                    // Any decoding failure lands here and becomes a fixed 403
                                    // response with a generic message. This includes malformed
                                    // JSON, and also a null body, where fromJson returns null and
                                    // the non-null declaration throws.
                                    errorResponse = ErrorResponse(
                                        responseCode = 403,
                                        responseDetail = "Something went wrong,please try after some time ",
                                        responseCodeTypeTwo = 403
                                    )
                                }

                                // When both errorResponse and parsedErrorBody are null, showError
                                // is called with null and the view's onError receives null.
                                errorResponse?.let {
                                    presenter.showError(it)
                                } ?: presenter.showError(result.parsedErrorBody)
                            }
                        }
                    }
                }
            }
        })
    }
}
