/*
 * Loads the country and recipient lists for a prepaid purchase screen and relays purchase
 * outcomes. BuyPrepaidAirtimePresenter serves as the interactor, is created with this presenter,
 * and calls back into it. A single loadCountries call leads on to loadRecipients without a second
 * call from the screen, because onCountriesLoaded issues it itself. The callbacks hide progress
 * and hand results to the view, which onDetach clears.
 */
package za.co.normelix.bank.airtime.presenter

import com.google.gson.Gson
import com.normelix.HelloFinSurv.util.Prefs
import za.co.normelix.bank.airtime.contract.BuyPrepaidAirtimeContract.IBuyPrepaidAirtimePresenter
import za.co.normelix.bank.airtime.contract.BuyPrepaidAirtimeModel
import za.co.normelix.bank.airtime.contract.BuyPrepaidAirtimeView
import za.co.normelix.bank.airtime.presenter2.BuyPrepaidAirtimePresenter
import za.co.normelix.bank.model.Countries
import za.co.normelix.bank.model.GetRecipientResponse
import za.co.normelix.bank.utils.NetworkErrorType

/**
 * Countries load first, then recipients. A result that arrives after onDetach is dropped.
 */
class BuyPrepaidPresenter(view: BuyPrepaidAirtimeView) : IBuyPrepaidAirtimePresenter(view) {

    private var view: BuyPrepaidAirtimeView? = view
    private var interactor: BuyPrepaidAirtimeModel? = BuyPrepaidAirtimePresenter(this)


    override fun onNetworkError(type: NetworkErrorType?) {
        view?.showNetworkError(type)
    }

    /**
     * A loading callback is treated as a completed purchase. Progress goes off, and the loading
     * argument is handed to showPurchaseSuccess.
     */
    override fun onLoading(loading: Any?) {
        view?.showProgress(false)
        view?.showPurchaseSuccess(loading)
    }

    override fun onError(error: Any?) {
        view?.showProgress(false)
        view?.showRechargeError(null)

    }

    override fun onCountriesLoaded(list: List<Countries>) {
        // After detach this returns early, so the list is neither cached nor followed by a
        // recipient load. The !! calls below depend on this check.
        if (view == null) return
        view!!.showProgress(false)
        // Cache the country list, then go on to load the recipients
        val prefs =  Prefs ((super.getView() as BuyPrepaidAirtimeView).context)
        prefs.setAirtimeCountryList(Gson().toJson(list))
        view!!.showCountries(list)
        // Progress is switched back on because a second load starts immediately, and it stays on
        // until a recipient callback turns it off.
        view!!.showProgress(true)
        interactor?.loadRecipients()
    }

    override fun onDetach() {

        view = null
    }

    override fun onRecipientsLoaded(list: List<GetRecipientResponse>) {
        view?.showProgress(false)
        view?.showRecipients(list)
    }

    override fun onAny() {

    }

    override fun onAttach() {

    }

    override fun onRecipientCreated(result: Any?) {
        view?.showProgress(false)
        view?.showError(result)
    }


    override fun onRechargeSuccess(result: Any?) {
        view?.showProgress(false)
        view?.showLoading(null)
    }

    override fun onRecentRecipientsLoaded(list: List<GetRecipientResponse>) {

        view?.showProgress(false)
        view?.showRecentRecipients(list)
    }


    fun loadCountries() {
        view!!.showProgress(true)
        interactor?.loadCountries()
    }

    /**
     * A manual reload calls refreshRecipients, whereas the chain after countries calls
     * loadRecipients.
     */
    fun loadRecipients() {
        view?.showProgress(true);
        interactor?.refreshRecipients()
    }
}
