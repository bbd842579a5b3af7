/*
 * Loads bill categories for a country. loadCategories shows the loader and asks CategoryFetcher,
 * which reports back through onCategoriesLoaded, onError or handleResponse, and each of these
 * forwards to the CategoryView.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.CategoryData
import com.normelix.HelloFinSurv.billpayment.view.CategoryView
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class CategoriesPresenter(private val view: CategoryView, private val pref: Prefs) :
    ViewContextPresenter(view) {

    private val categoryFetcher = CategoryFetcher(this, pref)

    /**
     * Receives exception objects from the fetcher rather than data, and passes them to the view's
     * onSuccess.
     */
    fun handleResponse(e: Any?) {
        view.onSuccess(e)
    }

    fun loadCategories(countryId: String) {
        view.showLoader()
        categoryFetcher.fetchCategories(countryId)
    }

    fun onError(error: ErrorResponse) {
        view.showError()
        view.onError(error)
    }

    fun onCategoriesLoaded(response: List<CategoryData>) {
        view.showError()
        view.onCategoriesLoaded(response)
    }

}
