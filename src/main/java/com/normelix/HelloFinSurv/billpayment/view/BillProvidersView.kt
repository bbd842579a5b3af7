/*
 * Abstract callbacks for a bill-provider loading flow: showData, showError with an ErrorResponse,
 * and showBillProviders with the loaded provider list. It is built on a ViewContextPresenter made
 * from the given view.
 */
package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.billpayment.data.BillProviderData
import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse

abstract class BillProvidersView(contextHelper: NetworkErrorHandling.BaseView) :
    NetworkErrorHandling.ViewContextPresenter(contextHelper) {
    abstract fun showData(data: Any?)
    abstract fun showError(errorBody: ErrorResponse)

    abstract fun showBillProviders(response: List<BillProviderData>)

}
