package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling

/**
 * Single refreshView hook; the constructor argument is handed to ViewContextPresenter.
 */
abstract class RefreshViewBase (contextHelper: NetworkErrorHandling.BaseView) :
    NetworkErrorHandling.ViewContextPresenter(contextHelper) {
    abstract fun refreshView()
}
