/*
 * Drives an airtime operator screen. The fetch methods show progress and pass a code to
 * AirtimeOperatorsApiInteractor, which is created with this presenter as its listener. The
 * callbacks hide progress and hand operators or a null marker to the view. onDetach clears the
 * view, after which the callbacks do nothing.
 */
package za.co.normelix.bank.airtime.presenter

import za.co.normelix.bank.airtime.contract.AirtimeOperatorsContract.IAirtimeOperatorPresenter
import za.co.normelix.bank.airtime.contract.AirtimeOperatorsModel
import za.co.normelix.bank.airtime.contract.AirtimeOperatorsView
import za.co.normelix.bank.airtime.presenter2.AirtimeOperatorsApiInteractor
import za.co.normelix.bank.model.OperatorsResponse
import za.co.normelix.bank.utils.NetworkErrorType

class AirtimeOperatorsPresenter(context: AirtimeOperatorsView) :
        IAirtimeOperatorPresenter(context) {

    private var view: AirtimeOperatorsView? = context
    private var interactor: AirtimeOperatorsModel? = AirtimeOperatorsApiInteractor(this)

    override fun onNetworkError(type: NetworkErrorType?) {
        view?.showNetworkError(type)
    }

    override fun onOperatorsLoaded(list: List<OperatorsResponse>) {
        view?.showProgress(false)
        view?.showOperators(list)
    }

    /**
     * The callback is treated as a finished step: progress goes off, and showLoading gets null
     * rather than the loading argument.
     */
    override fun onLoading(loading: Any?) {
        view?.showProgress(false)
        view?.showLoading(null)
    }

    /**
     * The error argument is dropped, so showError always receives null.
     */
    override fun onError(error: Any?) {
        view?.showProgress(false)
        view?.showError(null)
    }

    override fun onAny() {

    }

    override fun onAttach() {

    }

    override fun onDetach() {

        view = null
    }

    /**
     * The code goes to loadOperators, and operator lists come back through onOperatorsLoaded.
     */
    fun fetchOperatorProducts(code: String) {
        view!!.showProgress(true)
        interactor!!.loadOperators(code)
    }

    /**
     * Same flow as fetchOperatorProducts, but the code is routed through selectOperator instead.
     */
    fun fetchOperatorDenominations(code: String) {
        view?.showProgress(true)
        interactor?.selectOperator(code)
    }

}
