/*
 * Connects an add-recipient screen to AddPrepaidRecipientPresenter from presenter2, which acts as
 * the data interactor. Public methods switch progress on and forward a request to that interactor.
 * The interactor is built with this presenter and reports back through the override callbacks.
 * Each callback turns progress off, where it does anything, and passes the outcome to the view.
 * Every callback reaches the view through a safe call, so once onDetach clears it, later results
 * do nothing.
 */
package za.co.normelix.bank.airtime.presenter

import za.co.normelix.bank.airtime.contract.AddPrepaidRecipientContract.IAddPrepaidRecipientPresenter
import za.co.normelix.bank.airtime.contract.AddPrepaidRecipientModel
import za.co.normelix.bank.airtime.contract.AddPrepaidRecipientView
import za.co.normelix.bank.airtime.presenter2.AddPrepaidRecipientPresenter
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.ProductsByOperaResponse
import za.co.normelix.bank.model.ValidateMsisdnResponse
import za.co.normelix.bank.utils.NetworkErrorType

class AddPrepaidPresenter(context: AddPrepaidRecipientView) : IAddPrepaidRecipientPresenter(context) {

    private var view: AddPrepaidRecipientView? = context
    /**
     * Built with this presenter as its listener, so its results come back through the overrides
     * below. It is never reassigned, so detaching only drops the view.
     */
    private var interactor: AddPrepaidRecipientModel? = AddPrepaidRecipientPresenter(this)

    /**
     * Progress is left as it is here, and the type, which may be null, is passed to the view
     * unchanged.
     */
    override fun onNetworkError(type: NetworkErrorType?) {
        view?.showNetworkError(type)
    }

    /**
     * The error detail is discarded, and the view always receives the generic UNSUCCESSFUL type.
     */
    override fun onRecipientError(error: Any?) {
        view?.showProgress(false)
        view?.showNetworkError(NetworkErrorType.UNSUCCESSFUL)
    }

    /**
     * The saved result is not passed on; this callback only turns progress off.
     */
    override fun onRecipientSaved(result: Any?) {
        view?.showProgress(false)
    }

    /**
     * The error argument is not used, and showMessage receives null.
     */
    override fun onNetworkFailure(error: Any?) {

        view?.showProgress(false)
        view?.showMessage(null)
    }

    override fun onDetach() {
        view = null
    }

    override fun onProductsLoaded(list: List<ProductsByOperaResponse>) {
        view?.showProgress(false)
        view?.showProducts(list)
    }

    override fun onMsisdnValidated(response: ValidateMsisdnResponse) {
        view?.showProgress(false)
        view?.showMsisdnValidation(response)
    }

    override fun onMsisdnVerified(response: ValidateMsisdnResponse) {
        view?.showProgress(false)
        view?.showMsisdnCheck(response)
    }

    override fun onAny() {

    }

    override fun onAttach() {

    }

    /**
     * Products for the chosen operator are requested through selectOperator, and the outcome
     * returns through the callbacks above.
     */
    fun loadProducts(operatorId: Int) {
        view!!.showProgress(true)
        interactor?.selectOperator(operatorId)
    }


    fun loadDenominations(productId: Int) {
        view?.showProgress(true)
        interactor?.selectProduct(productId)
    }


    fun validateMsisdn(msisdn: String) {
        view?.showProgress(true)
        interactor?.validateMsisdn(msisdn)
    }

    /**
     * The number goes through AppUtils.toInternationalMsisdn before saveRecipient receives it, so
     * the interactor never sees the number as typed.
     */
    fun validateMsisdnForApi(msisdn: String) {
        view?.showProgress(true)
        interactor?.saveRecipient(AppUtils.toInternationalMsisdn(msisdn))
    }


}
