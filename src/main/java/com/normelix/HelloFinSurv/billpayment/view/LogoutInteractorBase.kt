/*
 * Abstract contract with a single revokeToken call; LogoutInteractor implements it and
 * LogoutPresenter holds it by this type.
 */
package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling

abstract class LogoutInteractorBase (contextHelper: NetworkErrorHandling.BaseView) {
    abstract fun revokeToken()

}
