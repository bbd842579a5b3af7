/*
 * Abstract contract with one refresh method; unlike RefreshViewBase, it has no
 * ViewContextPresenter supertype.
 */
package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling

abstract class RetryBase (contextHelper: NetworkErrorHandling.BaseView) {
    abstract fun refresh()
}
