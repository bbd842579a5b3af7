/*
 * Drives the bill details screen. loadBillDetails shows the loader and asks the interactor for the
 * item at a position. The interactor answers through showResult, showError or showBillDetails, and
 * each of these forwards to the view.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillDetails
import com.normelix.HelloFinSurv.billpayment.view.BillDetailsView
import com.normelix.HelloFinSurv.billpayment.view.ItemSelectionCallback
import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class BillDetailsPresenter(private val view: BillDetailsView, private val pref: Prefs) :
    NetworkErrorHandling.ViewContextPresenter(view) {
    /**
     * Held as ItemSelectionCallback, so only onItemSelected is reachable through this field.
     */
    private val interactor: ItemSelectionCallback = BillDetailsInteractor(this, pref)
    fun showResult(data: Any?) {
        view.onSuccess(data)
    }

    fun loadBillDetails(position: Int) {
        view.showLoader()
        interactor.onItemSelected(position)
    }

    fun showError(error: ErrorResponse) {
        view.showError()
        view.onError(error)
    }

    fun showBillDetails(response: List<BillDetails>) {
        view.showError()
        view.onBillDetailsLoaded(response)
    }

}
