/*
 * Checks a subscriber for a SubscriberCheckView through a SubscriberCheckInteractor.
 * checkSubscriber turns loading on and passes the request to the interactor. The callbacks turn
 * loading off and hand the check result, or an error without a message, back to the view. Once
 * onDetach nulls the view, results that arrive later are ignored.
 */
package za.co.normelix.bank.billpayments.presenter

import za.co.normelix.bank.billpayments.contract.SubscriberCheckContract
import za.co.normelix.bank.billpayments.contract.SubscriberCheckController
import za.co.normelix.bank.billpayments.contract.SubscriberCheckView
import za.co.normelix.bank.billpayments.interactors.SubscriberCheckInteractor
import za.co.normelix.bank.model.SubscriberCheckRequest
import za.co.normelix.bank.model.SubscriberCheckResponse
import za.co.normelix.bank.utils.NetworkErrorType

class SubscriberCheckPresenter(context: SubscriberCheckView) : SubscriberCheckContract.ISubscriberCheckPresenter(context) {
    private var view: SubscriberCheckView? = context
    private var interactor: SubscriberCheckController? = SubscriberCheckInteractor(this)

    override fun onAttach() {

    }

    /**
     * The loading indicator stays as it was when a network error arrives.
     */
    override fun onNetworkError(error: NetworkErrorType?) {
        view?.showNetworkError(error)
    }

    override fun onAny() {

    }


    /**
     * onFailure calls showFailure and onErrorMessage calls showError; both pass null, so the view
     * receives no detail.
     */
    override fun onFailure(error: Any?) {
        view?.showLoading(false)
        view?.showFailure(null)
    }

    override fun onErrorMessage(error: Any?) {
        view?.showLoading(false)
        view?.showError(null)
    }


    override fun onSuccess(subscriberCheckResponse: SubscriberCheckResponse) {
        view?.showLoading(false)
        view?.showSubscriberCheckResult(subscriberCheckResponse)

    }


    override fun onDetach() {
        view = null

    }

    /**
     * The request is forwarded as given, with no validation in this presenter.
     */
    fun checkSubscriber(subscriberCheckRequest: SubscriberCheckRequest) {
        view?.showLoading(true)
        interactor?.checkSubscriber(subscriberCheckRequest)
    }
}
