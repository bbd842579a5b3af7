/*
 * Presenter for adding a bill recipient. submitBillRecipient shows the loader and hands the
 * request to AddBillRecipientInteractor, which reports back through the three overrides here; each
 * override forwards to the BillRecipientView. It also flattens a list of colon-separated recipient
 * strings into one string.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.view.AddBillRecipientBase
import com.normelix.HelloFinSurv.billpayment.view.AddBillRecipientView
import com.normelix.HelloFinSurv.billpayment.view.BillRecipientView
import com.normelix.HelloFinSurv.network.request.AddBillRecipientRequest
import com.normelix.HelloFinSurv.network.response.AddBillRecipientResponse
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class AddBillRecipientPresenter(prefs: Prefs, private val view: BillRecipientView) :
    AddBillRecipientView(view) {
    private val prefs: Prefs = prefs
    /**
     * Passing this makes this presenter the target of the interactor's showData, showError and
     * showBillRecipientAdded calls.
     */
    private val interactor: AddBillRecipientBase = AddBillRecipientInteractor(prefs, this)
    override fun showData(data: Any?) {
        view.onSuccess(data)
    }

    override fun showError(errorBody: ErrorResponse) {
        view.showError()
        view.onError(errorBody)
    }

    override fun showBillRecipientAdded(response: AddBillRecipientResponse) {
        view.showError()
        view.onRecipientAdded(response)
    }

    fun submitBillRecipient(addBillRecipientRequest: AddBillRecipientRequest) {
        view.showLoader()
        interactor.addBillRecipient(addBillRecipientRequest)
    }

    /**
     * Each entry is split on ':' and only its second and third fields are kept, joined by ':',
     * with ',' between entries; for example ["a:b:c", "d:e:f"] gives "b:c,e:f". A null or empty
     * list gives "", and an entry with fewer than three fields throws IndexOutOfBoundsException.
     */
    fun formatRecipients(list: ArrayList<String>?): String {
        val builder = StringBuilder()
        val result: String
        list?.forEachIndexed { index, it ->
            val split = it.split(":")
            builder.append(split[1])
            builder.append(":")
            builder.append(split[2])

            // This check leaves no comma after the last entry.
            if (index < list.size - 1) {
                builder.append(",")
            }
        }
        result = builder.toString()
        return result
    }

}
