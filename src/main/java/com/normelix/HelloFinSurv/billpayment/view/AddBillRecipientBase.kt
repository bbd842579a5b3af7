/*
 * Abstract contract for whatever submits an add-recipient request; AddBillRecipientInteractor
 * implements it and AddBillRecipientPresenter holds its interactor by this type.
 */
package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling
import com.normelix.HelloFinSurv.network.request.AddBillRecipientRequest

abstract class AddBillRecipientBase(contextHelper: NetworkErrorHandling.BaseView) :
    NetworkErrorHandling.ViewContextPresenter(contextHelper) {
    abstract fun addBillRecipient(addBillRecipientRequest: AddBillRecipientRequest)
}
