/*
 * Loads bill details for a selected position and routes the outcome to BillDetailsPresenter.
 * onItemSelected builds a BillPaymentRepository from the prefs and passes the position to
 * fetchBillDetails. In the callback, a non-empty list goes to showBillDetails. An empty list, a
 * parsed error body, or a login or token failure goes to showError. Any other exception goes to
 * showResult unchanged.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillDetails
import com.normelix.HelloFinSurv.billpayment.view.ItemSelectionCallback
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.BillPaymentRepository
import com.normelix.HelloFinSurv.util.Prefs

class BillDetailsInteractor(
    private val billDetailsPresenter: BillDetailsPresenter,
    private val pref: Prefs
) :
    ItemSelectionCallback() {

    override fun onItemSelected(position: Int) {
        BillPaymentRepository(pref).fetchBillDetails(position, object : BillPaymentRepository.ResultCallback {
            override fun onResult(result: ApiResult<out Any>) {
                when (result) {
                    is ApiResult.Success -> {
                        // Only the List type is checked at runtime; the element type is unchecked,
                        // so a wrong element type fails only when an item is used.
                        val list = result.data as List<BillDetails>
                        if (list.isNotEmpty()) {
                            billDetailsPresenter.showBillDetails(list)
                        } else {
                            // An empty list is reported as an error
                            billDetailsPresenter.showError(ErrorResponse())
                        }
                    }

                    is ApiResult.Error -> {
                        // A parsed server error body wins; the exception type is examined only
                        // when it is null.
                        result.parsedErrorBody?.let {
                            billDetailsPresenter.showError(it)
                        } ?: run {
                            // Exception types other than the last two go to showResult.
                            when (result.exception) {
                                is ApiErrors.NoNetworkError,
                                is ApiErrors.TimeOutError,
                                is ApiErrors.InternalServerError -> {
                                    billDetailsPresenter.showResult(result.exception)
                                }

                                is ApiErrors.LoginFailedError,
                                is ApiErrors.TokenExpired -> {
                                    // Both authentication failures become an ErrorResponse with
                                    // responseCodeTypeTwo 403 and no other fields set.
                                    billDetailsPresenter.showError(ErrorResponse(responseCodeTypeTwo = 403))
                                }

                                else -> {
                                    billDetailsPresenter.showResult(result.exception)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

}
