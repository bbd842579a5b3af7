/*
 * Starts logout from the view. logout shows the loader and asks the interactor to revoke the
 * token. LogoutCallback later calls onLogoutSuccess or onLogoutError, and these two make identical
 * view calls.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.view.LogoutInteractorBase
import com.normelix.HelloFinSurv.billpayment.view.ProgressView
import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling
import com.normelix.HelloFinSurv.util.Prefs

class LogoutPresenter(private val view: ProgressView, private val pref: Prefs) :
    NetworkErrorHandling.ViewContextPresenter(view) {
    /**
     * Held as LogoutInteractorBase, so only revokeToken is callable through this field.
     */
    private val interactor: LogoutInteractorBase = LogoutInteractor(pref, this)

    fun refreshView() {
        view.hideLoading()
    }

    fun logout() {
        view.showLoader()
        interactor.revokeToken()
    }

    fun onLogoutError() {
        view.showError()
        view.showLoading()
    }

    fun onLogoutSuccess() {
        view.showError()
        view.showLoading()
    }
}
