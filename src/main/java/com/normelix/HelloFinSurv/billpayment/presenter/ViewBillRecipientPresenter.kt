/*
 * Links PaymentView to BeneficiaryRemitModel. Each request method shows the view's loader and
 * delegates to the model, which answers through the on… methods that forward to view callbacks. A
 * successful load can chain into an amount-due check, so one load may produce
 * onBeneficiariesReceived followed by onAmountChecked or onAmountCheckError.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries
import com.normelix.HelloFinSurv.billpayment.view.PaymentView
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter
import com.normelix.HelloFinSurv.model.CheckAmountResponse
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.Prefs

class ViewBillRecipientPresenter (private val view: PaymentView, private val pref: Prefs) : ViewContextPresenter(view) {


    /**
     * Passing this lets the model call back into showData and the on… methods.
     */
    private var interactor: BeneficiaryRemitModel = BeneficiaryRemitModel(this, pref)

    /**
     * Receives network, timeout and internal-server exceptions from the model and hands them to
     * view.onSuccess unchanged.
     */
    fun showData(any: Any?) {

        view.onSuccess(any)


    }


    fun deleteBeneficiary(beneficiaryId:String) {
        view.showLoader()
        interactor.deleteBeneficiary(beneficiaryId)

    }

    fun loadBeneficiary (id:String) {
        view.showLoader()

        interactor.loadBeneficiary(id)


    }


    fun checkAmountDue(bankId:String,beneficiaryId:String) {
        view.showLoader()
        interactor.checkAmountDue(bankId,beneficiaryId)

    }

    fun onDeleteError(errorResponse: ErrorResponse?){
        view.showError()
        view.onError(errorResponse)

    }

    fun onDeleteSuccess(){
        view.showError()
        view.onPaymentComplete()

    }

    fun onCheckAmountError(errorResponse: ErrorResponse?){
        view.showError()
        view.onAmountCheckError(errorResponse)


    }

    fun onLoadBeneficiaryError(errorResponse: ErrorResponse?){
        view.showError()
        view.onError(errorResponse)

    }

    /**
     * Only the first beneficiary is examined; the model calls this only with a non-empty list. If
     * its requiresAccountTitle is 1, the amount check starts through the interactor directly, so
     * showLoader is not called again. Any other value ends the flow with showError.
     */
    fun onBeneficiariesLoaded(beneficaries: List<BillPaymentBeneficaries>){
        view.onBeneficiariesReceived(beneficaries)
        if(beneficaries[0].requiresAccountTitle==1){
            interactor.checkAmountDue(beneficaries[0].bankId,beneficaries[0].beneficairyId)

        }else{
            view.showError()

        }

    }

    fun onCheckAmountLoaded(response: CheckAmountResponse) {
        view.showError()
        view.onAmountChecked(response)
    }


}
