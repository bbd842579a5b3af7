/*
 * Loads the list of bill-payment countries through BillPaymentRepository and routes the outcome to
 * ChooseCountryPresenter. refresh overrides RetryBase and takes no arguments, so each call repeats
 * the same request with a repository built fresh from pref. Success passes the list to
 * onCountriesLoaded and logs it. Errors go to handleResponse or onError, depending on the
 * exception type and on whether an error body was parsed.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.view.RetryBase
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.BillPaymentRepository
import com.normelix.HelloFinSurv.util.Prefs
import timber.log.Timber

class CountryFetcher(val chooseCountryPresenter: ChooseCountryPresenter, private val pref: Prefs) :
    RetryBase(chooseCountryPresenter) {

    override fun refresh() {
        BillPaymentRepository(pref).getCountries(object : BillPaymentRepository.ResultCallback {
            override fun onResult(result: ApiResult<Any>) {
                when (result) {
                    is ApiResult.Success<*> -> {
                        // The cast checks only that data is a List, since element types are
                        // erased; an element that is not BillCountryData fails only when it is
                        // read.
                        val response = result.data as List<BillCountryData>
                        chooseCountryPresenter.onCountriesLoaded(response)

                        // Logged after the presenter call, with the whole list rendered by
                        // toString.
                        Timber.d("Country response:%s", response.toString())

                    }
                    is ApiResult.Error -> {

                        val exception = result.exception

                        val parsedError = result.parsedErrorBody

                        when {
                            // These three exception types go to handleResponse ahead of any parsed
                            // error body, so a parsed body is used only for other exception types.
                            exception is ApiErrors.NoNetworkError ||
                                    exception is ApiErrors.TimeOutError ||
                                    exception is ApiErrors.InternalServerError -> {
                                chooseCountryPresenter.handleResponse(exception)
                            }

                            parsedError != null -> {

                                chooseCountryPresenter.onError(parsedError)

                            }

                            // Reached only when no body was parsed. Login failure and token expiry
                            // map to a synthetic 403. Any other exception goes to handleResponse.
                            exception is ApiErrors.LoginFailedError ||
                                    exception is ApiErrors.TokenExpired -> {
                                chooseCountryPresenter.onError(ErrorResponse(responseCodeTypeTwo = 403))
                            }

                            else -> {
                                chooseCountryPresenter.handleResponse(exception)
                            }
                        }
                    }
                }
            }
        })
    }
}
