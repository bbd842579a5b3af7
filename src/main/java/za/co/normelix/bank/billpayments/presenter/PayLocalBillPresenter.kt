/*
 * Pays a local bill for a PayLocalBillView through a PayLocalBillInteractor. payBill turns loading
 * on and hands the request over. The callbacks turn loading off and pass the payment response, or
 * a message-less error, back to the view. onDetach sets the view to null so that late callbacks
 * have no effect.
 */
package za.co.normelix.bank.billpayments.presenter

import za.co.normelix.bank.billpayments.contract.PayLocalBillContract
import za.co.normelix.bank.billpayments.contract.PayLocalBillController
import za.co.normelix.bank.billpayments.contract.PayLocalBillView
import za.co.normelix.bank.billpayments.interactors.PayLocalBillInteractor
import za.co.normelix.bank.model.PayLocalBillRequest
import za.co.normelix.bank.model.PayLocalBillResponse
import za.co.normelix.bank.utils.NetworkErrorType

class PayLocalBillPresenter(context: PayLocalBillView) : PayLocalBillContract.IPayLocalBillPresenter(context) {
    private var view: PayLocalBillView? = context
    private var interactor: PayLocalBillController? = PayLocalBillInteractor(this)

    override fun onAttach() {

    }

    /**
     * Only the network error is forwarded; loading is not switched off here.
     */
    override fun onNetworkError(error: NetworkErrorType?) {
        view?.showNetworkError(error)
    }

    override fun onAny() {

    }


    /**
     * onFailure maps to showFailure and onErrorMessage to showError, each called with null and not
     * with the error received.
     */
    override fun onFailure(error: Any?) {
        view?.showLoading(false)
        view?.showFailure(null)//no msg
    }

    override fun onErrorMessage(error: Any?) {
        view?.showLoading(false)
        view?.showError(null)
    }


    override fun onSuccess(payLocalBillResponse: PayLocalBillResponse) {
        view?.showLoading(false)
        view?.showPayLocalBillResult(payLocalBillResponse)

    }


    override fun onDetach() {
        view = null

    }

    /**
     * Each call starts a new request; nothing here blocks a second payBill while one is still
     * loading.
     */
    fun payBill(payLocalBillRequest: PayLocalBillRequest) {
        view?.showLoading(true)
        interactor?.payLocalBill(payLocalBillRequest)
    }
}
