/*
 * Presenter for choosing a country. loadCountries shows the loader and triggers
 * CountryFetcher.refresh, whose results come back through onCountriesLoaded, onError or
 * handleResponse and are passed on to the CountryView.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.view.CountryView
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class ChooseCountryPresenter(private val view: CountryView, private val pref: Prefs) :
    ViewContextPresenter(view) {

    private val countryFetcher = CountryFetcher(this, pref)

    /**
     * Exposes the Prefs given at construction to callers that hold only this presenter.
     */
    fun getPref(): Prefs {
        return pref
    }

    fun handleResponse(o: Any?) {
        view.onSuccess(o)
    }

    fun loadCountries() {
        view.showLoader()
        countryFetcher.refresh()
    }

    fun onError(error: ErrorResponse) {
        view.showError()
        view.onError(error)
    }

    fun onCountriesLoaded(response: List<BillCountryData>) {
        view.showError()
        view.onCountriesLoaded(response)
    }

}
