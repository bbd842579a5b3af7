/*
 * Pays a stored bill by sending a PayLocalBillRequest in one asynchronous call and telling the
 * presenter how it ended. payLocalBill enqueues the call. Through its ApiCallback, a delivered
 * response is classified by onResponse, a network failure is forwarded with its type, and an error
 * body is decoded by handleErrorBody into one of three presenter reports. The presenter from the
 * constructor also goes to PayLocalBillController.
 */
package za.co.normelix.bank.billpayments.interactors

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.billpayments.contract.PayLocalBillContract
import za.co.normelix.bank.billpayments.contract.PayLocalBillController
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.PayLocalBillRequest
import za.co.normelix.bank.model.PayLocalBillResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class PayLocalBillInteractor(private val payLocalBillPresenter: PayLocalBillContract.IPayLocalBillPresenter): PayLocalBillController(payLocalBillPresenter) {

    /**
     * Built at construction, so each payment from this instance uses the access token saved at
     * that time.
     */
    private val api = ApiClient.createService(ApiService::class.java, "Bearer " +
            PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    /**
     * Returns right after enqueuing; the presenter hears the result later, from a callback.
     */
    override fun payLocalBill(payLocalBillRequest: PayLocalBillRequest) {
        val call = api.payLocalBill(payLocalBillRequest )
        call.enqueue( object : ApiCallback<PayLocalBillResponse>() {
            override fun onSuccess(call: Call<PayLocalBillResponse?>?, response: Response<PayLocalBillResponse?>?) {
                onResponse(this@PayLocalBillInteractor, response)
            }

            override fun onNetworkError(type: NetworkErrorType?, errorCode: Int) {
                getPresenter().onNetworkError(type)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                // Precedence: result first, then errorCode with errorMsg, then INFERNAL_ERROR as
                // the fallback.
                if(errorBody!!.result !=null){
                    getPresenter().showError(errorBody!!.result!!.responseCode,errorBody!!.result!!.responseDescription)
                }else {
                    if (errorBody!!.errorCode != 0 && errorBody!!.errorMsg != null) {
                        getPresenter().showErrorWithCode(
                            errorBody.errorCode.toString(), errorBody!!.errorMsg, errorBody!!.errorTittle,
                            R.drawable.ic_warning
                        )
                    } else {
                        getPresenter().onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                    }

                }

            }

        })
    }

    fun getPresenter(): PayLocalBillContract.IPayLocalBillPresenter {
        return payLocalBillPresenter
    }

    companion object {
        @JvmStatic
        fun onResponse(
            interactor: PayLocalBillInteractor,
            response: Response<PayLocalBillResponse?>?
        ) {
            when {
                response == null -> {
                    interactor.payLocalBillPresenter.onErrorMessage(null)
                }
                // Only reached with a non-null response; the presenter gets null, not the error
                // body, in this branch.
                !response.isSuccessful -> {
                    interactor.payLocalBillPresenter.onFailure(null)
                }
                // Typed as a nullable PayLocalBillResponse, the body fails this test only when it
                // is null, which then gives onErrorMessage(null).
                response.body() is PayLocalBillResponse -> {
                    interactor.payLocalBillPresenter.onSuccess(response.body()!!)
                }
                else -> {
                    interactor.payLocalBillPresenter.onErrorMessage(null)
                }
            }
        }
    }
}
