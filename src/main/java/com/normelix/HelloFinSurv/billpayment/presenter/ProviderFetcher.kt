/*
 * Fetches bill providers for one country and category and reports the result to a
 * BillProvidersView, here the ChooseProviderPresenter. refreshView overrides RefreshViewBase, so
 * the same fixed request can be re-run on demand. Success calls showBillProviders, and errors call
 * showError or showData.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillProviderData
import com.normelix.HelloFinSurv.billpayment.view.BillProvidersView
import com.normelix.HelloFinSurv.billpayment.view.RefreshViewBase
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.request.BillProviderRequest
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.BillPaymentRepository
import com.normelix.HelloFinSurv.util.Prefs

/**
 * Holds the presenter as a BillProvidersView, so any subclass that overrides showData, showError
 * and showBillProviders can receive the results.
 */
class ProviderFetcher(
    private val pref: Prefs,
    private val billProviderRequest: BillProviderRequest,
    val chooseProviderPresenter: BillProvidersView
) : RefreshViewBase(chooseProviderPresenter) {
    /**
     * A repository is built from pref on each call, and the country and category ids are read from
     * the request every time.
     */
    override fun refreshView() {
        BillPaymentRepository(pref).getProviders(
            billProviderRequest.getCountryId(),
            billProviderRequest.getCategoryId(),
            object : BillPaymentRepository.ResultCallback {
                override fun onResult(result: ApiResult<Any>) {

                    when (result) {

                        is ApiResult.Success<*> -> {
                            // Only the List type is checked at run time; elements are used as
                            // BillProviderData without a per-item check.
                            val response = result.data as List<BillProviderData>

                            chooseProviderPresenter.showBillProviders(response)

                        }

                        is ApiResult.Error -> {

                            val exception = result.exception

                            val parsedError = result.parsedErrorBody


                            when {

                                // Checked first, so a parsed error body reaches showError even for
                                // a timeout, no-network or server error; the category and country
                                // fetchers check those exception types first instead.
                                parsedError != null -> {

                                    chooseProviderPresenter.showError(parsedError)

                                }

                                exception is ApiErrors.NoNetworkError ||
                                        exception is ApiErrors.TimeOutError ||
                                        exception is ApiErrors.InternalServerError -> {
                                    // showData receives the exception itself, which the presenter
                                    // forwards to the view's onSuccess.
                                    chooseProviderPresenter.showData(exception)
                                }


                                // Reached only without a parsed body. Login failure or token
                                // expiry become a synthetic 403, and other exceptions go to
                                // showData.
                                exception is ApiErrors.LoginFailedError ||
                                        exception is ApiErrors.TokenExpired -> {
                                    chooseProviderPresenter.showError(ErrorResponse(responseCodeTypeTwo = 403))
                                }

                                else -> {
                                    chooseProviderPresenter.showData(exception)
                                }
                            }
                        }
                    }
                }
            })
    }
}
