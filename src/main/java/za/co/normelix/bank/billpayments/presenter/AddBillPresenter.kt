/*
 * Connects an AddBillView to an AddBillInteractor for adding a bill. addBill turns the loading
 * indicator on and hands the request to the interactor. The interactor's callbacks turn loading
 * off and pass the response, or an error without a message, to the view. After onDetach clears the
 * view, every callback becomes a no-op.
 */
package za.co.normelix.bank.billpayments.presenter

import za.co.normelix.bank.billpayments.contract.AddBillContract
import za.co.normelix.bank.billpayments.contract.AddBillController
import za.co.normelix.bank.billpayments.contract.AddBillView
import za.co.normelix.bank.billpayments.interactors.AddBillInteractor
import za.co.normelix.bank.model.AddBillRequest
import za.co.normelix.bank.model.AddBillResponse
import za.co.normelix.bank.utils.NetworkErrorType

class AddBillPresenter(context: AddBillView) : AddBillContract.IAddBillPresenter(context) {
    private var view: AddBillView? = context
    private var interactor: AddBillController? = AddBillInteractor(this)

    override fun onAttach() {

    }

    /**
     * This does not change the loading state, so the view has to handle the indicator itself.
     */
    override fun onNetworkError(error: NetworkErrorType?) {
        view?.showNetworkError(error)
    }

    override fun onAny() {

    }


    /**
     * Here onFailure leads to showError and onErrorMessage leads to showFailure, both with null,
     * so the error object is never passed on.
     */
    override fun onFailure(error: Any?) {
        view?.showLoading(false)
        view?.showError(null)//no msg
    }

    override fun onErrorMessage(error: Any?) {
        view?.showLoading(false)
        view?.showFailure(null)
    }


    override fun onSuccess(addBillResponse: AddBillResponse) {
        view?.showLoading(false)
        view?.showAddBillResult(addBillResponse)

    }


    override fun onDetach() {
        view = null

    }

    /**
     * The request goes to the interactor unchanged; nothing is checked here.
     */
    fun addBill(addBillRequest: AddBillRequest) {
        view?.showLoading(true)
        interactor?.addBill(addBillRequest)
    }
}
