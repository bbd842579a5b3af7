/*
 * Requests the bill-payment beneficiary list for the signed-in customer and turns the repository
 * callback into BeneficiaryPresenter calls. Device and session values are read from Prefs each
 * time fetchBeneficiaries runs. A non-empty list goes to onBeneficiariesLoaded, and no-network,
 * timeout and internal-server errors go to handleResponse. Every other outcome, including an empty
 * list, goes to onError.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficiaryData
import com.normelix.HelloFinSurv.billpayment.view.BeneficiaryFetcherBase
import com.normelix.HelloFinSurv.model.BillBeneficiaryRequest
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.RemitRepo
import com.normelix.HelloFinSurv.util.Prefs

class BeneficiaryFetcher(val beneficiaryPresenter: BeneficiaryPresenter, private val pref: Prefs) :
    BeneficiaryFetcherBase(beneficiaryPresenter) {

    /**
     * Nothing is returned; the result arrives later through the callback, and a new RemitRepo is
     * built on each call.
     */
    fun fetchBeneficiaries() {
        RemitRepo().getBillPaymentsBeneficiaryList(
            BillBeneficiaryRequest(
                pref.getIMEI(),
                pref.getCustomerId(),
                pref.getAccessToken(),
                "Android",
                pref.getCustomerId()
            ),
            object : RemitRepo.ResultCallback {
                // A null result matches neither branch, so no presenter method is called at all.
                override fun onResult(result: ApiResult<*>?) {

                    when (result) {
                        is ApiResult.Success<*> -> {

                            // Unchecked cast: if data is not a BillPaymentBeneficiaryData, this
                            // throws ClassCastException inside the callback.
                            val successResult = result.data as BillPaymentBeneficiaryData


                            // A null or empty list is reported through onError with a default
                            // ErrorResponse, so the view is never handed an empty list.
                            if (!successResult.beneficaries.isNullOrEmpty()) {

                                beneficiaryPresenter.onBeneficiariesLoaded(successResult.beneficaries!!)

                            }else{
                                beneficiaryPresenter.onError(ErrorResponse())
                            }

                        }
                        is ApiResult.Error -> {

                            val exception = result.exception

                            val parsedError = result.parsedErrorBody

                            when {

                                // A parsed error body wins over the exception type, so a timeout
                                // or server error that came with a body goes to onError, not to
                                // handleResponse.
                                parsedError != null -> {

                                    beneficiaryPresenter.onError(parsedError)

                                }

                                exception is ApiErrors.NoNetworkError ||
                                        exception is ApiErrors.TimeOutError ||
                                        exception is ApiErrors.InternalServerError -> {
                                    beneficiaryPresenter.handleResponse(exception)
                                }


                                // Reached only without a parsed body. Login failure or token
                                // expiry map to a synthetic 403, and other exceptions go to
                                // onError with a default ErrorResponse.
                                exception is ApiErrors.LoginFailedError ||
                                        exception is ApiErrors.TokenExpired -> {
                                    beneficiaryPresenter.onError(ErrorResponse(responseCodeTypeTwo = 403))
                                }

                                else -> {
                                    beneficiaryPresenter.onError(ErrorResponse())
                                }
                            }
                        }
                    }
                }
            })

    }

}
