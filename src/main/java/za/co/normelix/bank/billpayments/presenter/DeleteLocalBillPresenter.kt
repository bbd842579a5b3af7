/*
 * Connects a DeleteLocalBillView to a DeleteLocalBillInteractor for deleting a stored bill by id.
 * deleteBill shows loading and passes the id on. The callbacks hide loading and forward the
 * response, or a message-less error, to the view. Once onDetach sets the view to null, later
 * results are dropped quietly.
 */
package za.co.normelix.bank.billpayments.presenter

import za.co.normelix.bank.billpayments.contract.DeleteLocalBillContract
import za.co.normelix.bank.billpayments.contract.DeleteLocalBillController
import za.co.normelix.bank.billpayments.contract.DeleteLocalBillView
import za.co.normelix.bank.billpayments.interactors.DeleteLocalBillInteractor
import za.co.normelix.bank.model.DeleteLocalBillResponse
import za.co.normelix.bank.utils.NetworkErrorType

class DeleteLocalBillPresenter(context: DeleteLocalBillView) : DeleteLocalBillContract.IDeleteLocalBillPresenter(context) {
    private var view: DeleteLocalBillView? = context
    private var interactor: DeleteLocalBillController? = DeleteLocalBillInteractor(this)

    override fun onAttach() {

    }

    /**
     * The loading indicator is left as it is on a network error.
     */
    override fun onNetworkError(error: NetworkErrorType?) {
        view?.showNetworkError(error)
    }

    override fun onAny() {

    }


    /**
     * Both failure paths pass null to the view, so the error argument is ignored; onFailure calls
     * showError and onErrorMessage calls showFailure.
     */
    override fun onFailure(error: Any?) {
        view?.showLoading(false)
        view?.showError(null)//no msg
    }

    override fun onErrorMessage(error: Any?) {
        view?.showLoading(false)
        view?.showFailure(null)
    }


    override fun onSuccess(deleteLocalBillResponse: DeleteLocalBillResponse) {
        view?.showLoading(false)
        view?.showDeleteLocalBillResult(deleteLocalBillResponse)

    }


    override fun onDetach() {
        view = null

    }

    /**
     * The id is passed through unchanged, with no range or zero check.
     */
    fun deleteBill(localBillId: Long) {
        view?.showLoading(true)
        interactor?.deleteLocalBill(localBillId)
    }
}
