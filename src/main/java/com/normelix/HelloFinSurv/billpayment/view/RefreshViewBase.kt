package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling

/**
 * Single refreshView hook; the constructor argument is handed to BasePresenter2.
 */
abstract class RefreshViewBase (contextHelper: NetworkErrorHandling.BaseView) :
    NetworkErrorHandling.BasePresenter2(contextHelper) {
    abstract fun refreshView()
}
