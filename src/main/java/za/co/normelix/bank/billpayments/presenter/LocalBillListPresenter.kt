/*
 * Loads the list of local bills for a LocalBillListView through a LocalBillListInteractor.
 * loadLocalBills turns loading on and starts the interactor. The result callbacks turn loading off
 * and deliver the list, or an error without a message, to the view. onDetach nulls the view, and
 * any callback that arrives after that does nothing.
 */
package za.co.normelix.bank.billpayments.presenter

import za.co.normelix.bank.billpayments.contract.LocalBillListContract
import za.co.normelix.bank.billpayments.contract.LocalBillListController
import za.co.normelix.bank.billpayments.contract.LocalBillListView
import za.co.normelix.bank.billpayments.interactors.LocalBillListInteractor
import za.co.normelix.bank.model.LocalBillResponse
import za.co.normelix.bank.utils.NetworkErrorType

class LocalBillListPresenter(context: LocalBillListView) : LocalBillListContract.ILocalBillListPresenter(context) {
    private var view: LocalBillListView? = context
    private var interactor: LocalBillListController? = LocalBillListInteractor(this)

    override fun onAttach() {

    }

    /**
     * The loading state is not reset here.
     */
    override fun onNetworkError(error: NetworkErrorType?) {
        view?.showNetworkError(error)
    }

    override fun onAny() {

    }


    /**
     * In this presenter onFailure calls showFailure and onErrorMessage calls showError, the
     * reverse of the add and delete presenters.
     */
    override fun onFailure(error: Any?) {
        view?.showLoading(false)
        view?.showFailure(null)//no msg
    }

    override fun onErrorMessage(error: Any?) {
        view?.showLoading(false)
        view?.showError(null)
    }


    /**
     * The list, empty or not, is handed to the view as received.
     */
    override fun onSuccess(list: List<LocalBillResponse>) {
        view?.showLoading(false)
        view?.showLocalBills(list)

    }


    override fun onDetach() {
        view = null

    }

    fun loadLocalBills() {
        view?.showLoading(true)
        interactor?.loadLocalBills()
    }
}
