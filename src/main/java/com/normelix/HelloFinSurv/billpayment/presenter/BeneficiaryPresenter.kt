/*
 * Sits between a BeneficiaryView and BeneficiaryFetcher. loadBeneficiaries shows the loader and
 * starts the fetch, and the fetcher later calls onBeneficiariesLoaded, onError or handleResponse,
 * each of which forwards to the view.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries
import com.normelix.HelloFinSurv.billpayment.view.BeneficiaryView
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class BeneficiaryPresenter(private val view: BeneficiaryView, private val pref: Prefs) :
    ViewContextPresenter(view) {

    /**
     * Built during construction with this, so the fetcher can call back into the presenter; one
     * fetcher serves every load.
     */
    private val beneficiaryFetcher = BeneficiaryFetcher(this, pref)

    fun handleResponse(e: Any?) {
        view.onSuccess(e)
    }

    fun loadBeneficiaries() {
        view.showLoader()
        beneficiaryFetcher.fetchBeneficiaries()
    }

    fun onError(error: ErrorResponse) {
        view.showError()
        view.onError(error)
    }

    fun onBeneficiariesLoaded(beneficaries: List<BillPaymentBeneficaries>) {
        view.showError()
        view.onBeneficiariesLoaded(beneficaries)
    }

}
