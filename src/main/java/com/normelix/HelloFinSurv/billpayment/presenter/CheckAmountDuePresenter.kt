/*
 * Drives the amount-due check. checkAmountDue shows the loader and delegates to
 * CheckAmountDueInteractor. The interactor calls back into showResult, showError or
 * showCheckAmount, and each of these forwards to the view.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.view.AmountCheckView
import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling
import com.normelix.HelloFinSurv.model.CheckAmountResponse
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class CheckAmountDuePresenter(private val view: AmountCheckView, private val pref: Prefs) :
    NetworkErrorHandling.ViewContextPresenter(view) {
    private val interactor: CheckAmountDueInteractor = CheckAmountDueInteractor(this, pref)
    fun showResult(data: Any?) {
        view.onSuccess(data)
    }

    fun checkAmountDue(bankId: String, beneficiaryId: String) {
        view.showLoader()
        interactor.checkAmountDue(bankId,beneficiaryId)
    }

    /**
     * Takes a nullable ErrorResponse because the interactor can fall back to a null
     * parsedErrorBody; that null is passed straight to view.onError.
     */
    fun showError(error: ErrorResponse?) {
        view.showError()
        view.onError(error)
    }

    fun showCheckAmount(response: CheckAmountResponse) {
        view.showError()
        view.onAmountChecked(response)
    }
}
