/*
 * Asks the server to check a subscriber from a SubscriberCheckRequest, asynchronously, and passes
 * the verdict or the failure to the presenter. checkSubscriber enqueues the call with an
 * ApiCallback. That callback sends delivered responses to onResponse, network failures by type to
 * the presenter, and error bodies to handleErrorBody. The presenter from the constructor is shared
 * with SubscriberCheckController and is the only target of every callback.
 */
package za.co.normelix.bank.billpayments.interactors

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.billpayments.contract.SubscriberCheckContract
import za.co.normelix.bank.billpayments.contract.SubscriberCheckController
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.SubscriberCheckRequest
import za.co.normelix.bank.model.SubscriberCheckResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class SubscriberCheckInteractor(private val subscriberCheckPresenter: SubscriberCheckContract.ISubscriberCheckPresenter): SubscriberCheckController(subscriberCheckPresenter) {

    /**
     * The access token is read once, when the instance is made; every check sent by this instance
     * carries it.
     */
    private val api = ApiClient.createService(ApiService::class.java, "Bearer " +
            PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    override fun checkSubscriber(subscriberCheckRequest: SubscriberCheckRequest) {
        val call = api.checkSubscriber(subscriberCheckRequest )
        call.enqueue( object : ApiCallback<SubscriberCheckResponse>() {
            override fun onSuccess(call: Call<SubscriberCheckResponse?>?, response: Response<SubscriberCheckResponse?>?) {
                onResponse(this@SubscriberCheckInteractor, response)
            }

            override fun onNetworkError(type: NetworkErrorType?, errorCode: Int) {
                // errorCode is not forwarded; the presenter sees only the type.
                getPresenter().onNetworkError(type)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                if(errorBody!!.result !=null){
                    getPresenter().showError(errorBody!!.result!!.responseCode,errorBody!!.result!!.responseDescription)
                }else {
                    // A code of 0 or a null message means this body is not shown with a code, so
                    // it drops to INFERNAL_ERROR; errorTittle is not checked and is passed as it
                    // is.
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

    fun getPresenter(): SubscriberCheckContract.ISubscriberCheckPresenter {
        return subscriberCheckPresenter
    }

    companion object {
        @JvmStatic
        fun onResponse(
            interactor: SubscriberCheckInteractor,
            response: Response<SubscriberCheckResponse?>?
        ) {
            // Four outcomes in order: no response, non-2xx response, body present, body missing;
            // the first and last both call onErrorMessage(null).
            when {
                response == null -> {
                    interactor.subscriberCheckPresenter.onErrorMessage(null)
                }
                !response.isSuccessful -> {
                    interactor.subscriberCheckPresenter.onFailure(null)
                }
                // Passes the parsed SubscriberCheckResponse unchanged to the presenter.
                response.body() is SubscriberCheckResponse -> {
                    interactor.subscriberCheckPresenter.onSuccess(response.body()!!)
                }
                else -> {
                    interactor.subscriberCheckPresenter.onErrorMessage(null)
                }
            }
        }
    }
}
