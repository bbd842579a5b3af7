/*
 * Submits an add-recipient request and turns the repository's reply into a presenter call.
 * addBillRecipient builds a new BillPaymentRepository from the stored prefs and passes a callback
 * that handles each ApiResult. A success is cast to AddBillRecipientResponse. An error first uses
 * the server's parsed error body and otherwise falls back to sorting the exception by type.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.view.AddBillRecipientBase
import com.normelix.HelloFinSurv.billpayment.view.AddBillRecipientView
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.request.AddBillRecipientRequest
import com.normelix.HelloFinSurv.network.response.AddBillRecipientResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.BillPaymentRepository
import com.normelix.HelloFinSurv.util.Prefs

/**
 * Sends the add-recipient request and maps each ApiResult to exactly one presenter callback.
 */
class AddBillRecipientInteractor(
    private val pref: Prefs,
    val presenter: AddBillRecipientView
) :
    AddBillRecipientBase(presenter) {

    override fun addBillRecipient(addBillRecipientRequest: AddBillRecipientRequest) {
        BillPaymentRepository(pref).addBillRecipient(
            addBillRecipientRequest,
            object : BillPaymentRepository.ResultCallback {
                override fun onResult(result: ApiResult<out Any>) {
                    when (result) {
                        is ApiResult.Success -> {
                            // The cast expects this call to put an AddBillRecipientResponse in
                            // Success; any other type throws ClassCastException inside the
                            // callback.
                            val response = result.data as AddBillRecipientResponse
                            presenter.showBillRecipientAdded(response)
                        }

                        is ApiResult.Error -> {
                            // The exception is inspected only when parsedErrorBody is null.
                            result.parsedErrorBody?.let {
                                presenter.showError(it)
                            } ?: run {
                                // Any exception type not listed below is passed to showData.
                                when (result.exception) {
                                    is ApiErrors.NoNetworkError,
                                    is ApiErrors.TimeOutError,
                                    is ApiErrors.InternalServerError -> {
                                        // Network, timeout and server errors go to showData as the
                                        // raw exception object.
                                        presenter.showData(result.exception)
                                    }

                                    is ApiErrors.LoginFailedError,
                                    is ApiErrors.TokenExpired -> {
                                        // Login failure and expired token are both reduced to an
                                        // ErrorResponse whose responseCodeTypeTwo is 403, so they
                                        // reach showError rather than showData.
                                        presenter.showError(ErrorResponse(responseCodeTypeTwo = 403))
                                    }

                                    else -> {
                                        presenter.showData(result.exception)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
