/*
 * Works on one saved airtime recipient: deleting it, loading its purchase history and logging a
 * buy click. The local or international path is chosen either by comparing a string with
 * AirtimeType.LOCAL.name or by which load method the screen calls. Requests show progress and go
 * to ViewRecipientApiInteractor, which is created with this presenter and calls back into it.
 * Callbacks hide progress and pass results to the view, which onDetach sets to null.
 */
package za.co.normelix.bank.airtime.presenter

import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import za.co.normelix.bank.airtime.AirtimeType
import za.co.normelix.bank.airtime.contract.ViewRecipientContract.IViewRecipientPresenter
import za.co.normelix.bank.airtime.contract.ViewRecipientModel
import za.co.normelix.bank.airtime.contract.ViewRecipientView
import za.co.normelix.bank.airtime.presenter2.ViewRecipientApiInteractor
import za.co.normelix.bank.model.BaseResponse
import za.co.normelix.bank.model.RecipientHistoryResponse
import za.co.normelix.bank.utils.NetworkErrorType

class ViewRecipientPresenter (recpView: ViewRecipientView) : IViewRecipientPresenter(recpView) {

    private var view: ViewRecipientView? = recpView
    private var interactor: ViewRecipientModel? = ViewRecipientApiInteractor(this)

    override fun onNetworkError(type: NetworkErrorType?) {
        view?.showNetworkError(type)
    }

    /**
     * The delete response reaches the view unchanged, whatever its outcome.
     */
    override fun onDeleteSuccess(response: BaseResponse) {
        view?.showProgress(false)
        view?.showDeleteResult(response)
    }

    override fun onAny() {

    }

    override fun onAttach() {

    }

    override fun onLoading(loading: Any?) {
        view?.showProgress(false)
        view?.showLoading(null)

    }

    /**
     * As with onLoading above, the argument is dropped and the view method receives null.
     */
    override fun onError(error: Any?) {
        view?.showProgress(false)
        view?.showError(null)

    }

    override fun onDetach() {
        view = null

    }

    /**
     * The history list for either path arrives here and is shown as given.
     */
    override fun onHistoryLoaded(response: List<RecipientHistoryResponse>) {
        view?.showProgress(false)
        view?.showHistory(response)
    }

    /**
     * airtimeType is compared with the enum constant's name, which is "LOCAL". Only an exact match
     * takes the local delete, so "local", "INTERNATIONAL" or any other string deletes through the
     * international path.
     */
    fun deleteRecipient(recipientId: Int, airtimeType: String) {
        view?.showProgress(true)

        if (airtimeType == AirtimeType.LOCAL.name ) {
            interactor?.deleteLocalRecipient(recipientId)
        } else {
            interactor?.deleteInternationalRecipient(recipientId)
        }
    }

    /**
     * International and local history use separate interactor calls, so the caller must pick the
     * method that matches the recipient's type.
     */
    fun loadInternationalRecipientHistory(recipientId: Int) {
        view?.showProgress(true)
        interactor?.loadInternationalHistory(recipientId)
    }

    fun loadLocalRecipientHistory(recipientId: Int) {
        view?.showProgress(true)
        interactor?.loadLocalHistory(recipientId)
    }

    /**
     * This only records an analytics event, with no progress change and no interactor call. It
     * uses the same LOCAL test as deleteRecipient, so any non-matching string is logged as an
     * international click.
     */
    fun trackBuyPrepaidClick(airtimeType: String) {

        if (airtimeType == AirtimeType.LOCAL.name ) {
            AnalyticsManager.getInstance().trackEventWithDefaults("LOCAL_AIRTIME_BUY_PREPAID_CLICKED")
        } else {
            AnalyticsManager.getInstance().trackEventWithDefaults("INTERNATIONAL_AIRTIME_BUY_PREPAID_CLICKED")
        }

    }


}
