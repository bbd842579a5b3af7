/*
 * Fetches local bill providers for a LocalBillProviderView through a LocalBillProviderInteractor.
 * loadProviders shows loading and asks the interactor for data. Each result callback hides loading
 * and forwards either the provider list or a message-less error. After onDetach clears the view,
 * every callback silently does nothing.
 */
package za.co.normelix.bank.billpayments.presenter

import za.co.normelix.bank.billpayments.contract.LocalBillProviderContract
import za.co.normelix.bank.billpayments.contract.LocalBillProviderController
import za.co.normelix.bank.billpayments.contract.LocalBillProviderView
import za.co.normelix.bank.billpayments.interactors.LocalBillProviderInteractor
import za.co.normelix.bank.model.LocalBillProvider
import za.co.normelix.bank.utils.NetworkErrorType

class LocalBillProviderPresenter(context: LocalBillProviderView) : LocalBillProviderContract.ILocalBillProviderPresenter(context) {
    private var view: LocalBillProviderView? = context
    private var interactor: LocalBillProviderController? = LocalBillProviderInteractor(this)

    override fun onAttach() {

    }

    /**
     * A network error leaves the loading indicator showing, as far as this presenter is concerned.
     */
    override fun onNetworkError(error: NetworkErrorType?) {
        view?.showNetworkError(error)
    }

    override fun onAny() {

    }

    /**
     * onFailure leads to showFailure and onErrorMessage to showError; the error object is dropped
     * in both cases.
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
     * An empty list is forwarded like any other.
     */
    override fun onSuccess(list: List<LocalBillProvider>) {
        view?.showLoading(false)
        view?.showLocalBillProviders(list)

    }


    override fun onDetach() {
        view = null

    }

    fun loadProviders() {
        view?.showLoading(true)
        interactor?.loadLocalBillProviders()
    }
}
