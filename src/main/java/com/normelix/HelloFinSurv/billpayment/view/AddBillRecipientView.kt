/*
 * Abstract callbacks that an add-recipient interactor reports to: showData receives raw exception
 * results, showError receives error bodies and showBillRecipientAdded receives the success
 * response. AddBillRecipientPresenter implements them.
 */
package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling
import com.normelix.HelloFinSurv.network.response.AddBillRecipientResponse
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse

abstract class AddBillRecipientView(contextHelper: NetworkErrorHandling.BaseView) :
    NetworkErrorHandling.ViewContextPresenter(contextHelper) {
    abstract fun showData(data: Any?)
    abstract fun showError(errorBody: ErrorResponse)
    abstract fun showBillRecipientAdded(response: AddBillRecipientResponse)
}
