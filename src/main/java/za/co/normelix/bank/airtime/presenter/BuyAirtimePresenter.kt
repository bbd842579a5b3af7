/*
 * Handles recipient creation and airtime purchase for a buy-airtime screen. Public methods build
 * or accept a request, show progress and hand it to BuyAirtimeApiInteractor. The interactor is
 * constructed with this presenter and reports back through the override callbacks. Most callbacks
 * hide progress and pass results or failures to the view, but onRechargeSuccess only forwards its
 * response. Both recipient paths convert the stored number to international format through
 * AppUtils before building their request.
 */
package za.co.normelix.bank.airtime.presenter

import za.co.normelix.bank.airtime.contract.BuyAirtimeContract.IBuyAirtimePresenter
import za.co.normelix.bank.airtime.contract.BuyAirtimeModel
import za.co.normelix.bank.airtime.contract.BuyAirtimeView
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.airtime.presenter2.BuyAirtimeApiInteractor
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.CreateInternationalRecipientRequest
import za.co.normelix.bank.model.CreateRecipientResponse
import za.co.normelix.bank.model.CreateRecpRequest
import za.co.normelix.bank.model.RechargeRequest
import za.co.normelix.bank.model.RechargeResponse
import za.co.normelix.bank.utils.NetworkErrorType

class BuyAirtimePresenter(context: BuyAirtimeView) : IBuyAirtimePresenter(context) {

    private var view: BuyAirtimeView? = context
    private var interactor: BuyAirtimeModel? = BuyAirtimeApiInteractor(this)

    override fun onNetworkError(type: NetworkErrorType?) {
        view?.showNetworkError(type)
    }

    override fun onRecipientCreated(response: CreateRecipientResponse?) {
        // Uses ?. on the view, so a result that arrives after onDetach is dropped like the
        // other callbacks.
        view?.showProgress(false)
        view?.showRecipientCreated(response)
    }

    /**
     * A failed creation carries the same response type as a successful one, and the view receives
     * that response itself rather than a generic error.
     */
    override fun onRecipientCreateFailed(response: CreateRecipientResponse?) {
        view?.showProgress(false)
        view?.showRecipientCreateFailure(response);
    }

    /**
     * The error argument is not passed on, so showError always receives null.
     */
    override fun onError(error: Any?) {
        view?.showProgress(false)
        view?.showError(null)
    }

    override fun onDetach() {
        view = null
    }

    override fun onAny() {

    }

    override fun onAttach() {

    }

    /**
     * Progress goes off, and showLoading receives null instead of the loading argument.
     */
    override fun onLoading(loading: Any?) {
        view?.showProgress(false)
        view?.showLoading(null)
    }

    /**
     * Unlike the other result callbacks, this one leaves the progress indicator alone and only
     * forwards the response.
     */
    override fun onRechargeSuccess(response: RechargeResponse) {
        view?.showRechargeSuccess(response)
    }


    /**
     * The international request carries only the converted number, name and account, with no
     * country or operator.
     */
    fun createInternationalRecipient(airtimeRecipient: AirtimeRecipient) {
        val msisdn = AppUtils.toInternationalMsisdn( airtimeRecipient.msisdn )
        val name = airtimeRecipient.name
        val accountNumber = airtimeRecipient.account
        val request = CreateInternationalRecipientRequest(msisdn, name, accountNumber)
        view!!.showProgress(true)

        interactor?.createInternationalRecipient(request)
    }

    /**
     * The local request adds the recipient's country and operatorId to the same three fields, in
     * the positional order CreateRecpRequest takes them.
     */
    fun createLocalRecipient(airtimeRecipient: AirtimeRecipient) {
        val msisdn = AppUtils.toInternationalMsisdn(airtimeRecipient.msisdn)
        val name = airtimeRecipient.name
        val accountNumber = airtimeRecipient.account
        val countryCode = airtimeRecipient.country;
        val carrierCode = airtimeRecipient.operatorId
        val request = CreateRecpRequest(msisdn, name, accountNumber, countryCode, carrierCode)
        view?.showProgress(true)
        interactor?.createRecipient(request)
    }

    /**
     * International purchases go to buyAirtime, while local ones below go to confirmRecharge,
     * though both take a RechargeRequest.
     */
    fun buyInternationalAirtime(request: RechargeRequest) {
        view!!.showProgress(true)
        interactor?.buyAirtime(request)
    }

    fun buyLocalAirtime(request: RechargeRequest) {

        view?.showProgress(true)
        interactor?.confirmRecharge(request)
    }


}
