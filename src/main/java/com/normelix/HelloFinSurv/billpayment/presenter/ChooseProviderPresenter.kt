/*
 * Lists bill providers for the country and category held in a BillProviderRequest. loadProviders
 * shows the loader and calls ProviderFetcher.refreshView. The fetcher answers through the
 * overridden showBillProviders, showError and showData, which forward to the ProviderView's
 * provider callbacks or to onSuccess.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillProviderData
import com.normelix.HelloFinSurv.billpayment.view.BillProvidersView
import com.normelix.HelloFinSurv.billpayment.view.ProviderView
import com.normelix.HelloFinSurv.network.request.BillProviderRequest
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class ChooseProviderPresenter(
    billProviderRequest: BillProviderRequest,
    private val pref: Prefs,
    private val view: ProviderView
) : BillProvidersView(view) {
    /**
     * The request is not kept as a property here; only the fetcher holds it.
     */
    private val providerFetcher = ProviderFetcher(pref, billProviderRequest, this)

    override fun showData(e: Any?) {
        view.onSuccess(e)
    }

    override fun showError(error: ErrorResponse) {
        view.showError()
        view.onProvidersError(error)
    }

    override fun showBillProviders(response: List<BillProviderData>) {
        view.showError()
        view.onProvidersLoaded(response)
    }

    fun loadProviders() {
        view.showLoader()
        providerFetcher.refreshView()
    }
}
