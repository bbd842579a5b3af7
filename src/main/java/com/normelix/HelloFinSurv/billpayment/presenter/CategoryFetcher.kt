/*
 * Fetches the category list for a country id through BillPaymentRepository and sorts the result
 * into CategoriesPresenter calls. Unlike the beneficiary fetch, the exception type is checked
 * before the parsed error body. An unlisted exception without a body goes to handleResponse rather
 * than to onError.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.CategoryData
import com.normelix.HelloFinSurv.billpayment.view.BillDataBase
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.BillPaymentRepository
import com.normelix.HelloFinSurv.util.Prefs

class CategoryFetcher(private val categoriesPresenter: CategoriesPresenter, private val pref: Prefs) :
    BillDataBase() {


    /**
     * A new repository is built from pref on each call, and countryId is passed after the callback
     * as the repository's last argument.
     */
    fun fetchCategories(countryId: String) {
        BillPaymentRepository(pref).getCategories(object : BillPaymentRepository.ResultCallback {
            override fun onResult(result: ApiResult<Any>) {
                when (result) {
                    is ApiResult.Success<*> -> {
                        // Generic types are erased, so this cast checks only that data is a List;
                        // a wrong element type fails later, where an element is used as
                        // CategoryData.
                        val response = result.data as List<CategoryData>
                        categoriesPresenter.onCategoriesLoaded(response)

                    }

                    is ApiResult.Error -> {

                        val exception = result.exception

                        val parsedError = result.parsedErrorBody



                        when {

                            // Checked before the parsed body, so a timeout or server error goes to
                            // handleResponse even when an error body was parsed.
                            exception is ApiErrors.NoNetworkError ||
                                    exception is ApiErrors.TimeOutError ||
                                    exception is ApiErrors.InternalServerError -> {
                                categoriesPresenter.handleResponse(exception)

                            }

                            parsedError != null -> {
                                categoriesPresenter.onError(parsedError)

                            }

                            // Reached only without a parsed body. Login failure or token expiry
                            // become a synthetic 403, and other exceptions go to handleResponse.
                            exception is ApiErrors.LoginFailedError ||
                                    exception is ApiErrors.TokenExpired -> {
                                categoriesPresenter.onError(ErrorResponse(responseCodeTypeTwo = 403))
                            }

                            else -> {
                                categoriesPresenter.handleResponse(exception)
                            }
                        }
                    }
                }
            }
        }, countryId)
    }

}
