/*
 * Loads the available bill providers with one asynchronous server call and reports the outcome to
 * the presenter. loadLocalBillProviders enqueues the call from the API's localBillProviders
 * property. The ApiCallback routes a delivered response to onResponse, a network failure to
 * onNetworkError with its type, and an error body to handleErrorBody. Besides the API service, the
 * only state held is the presenter, which is shared with LocalBillProviderController.
 */
package za.co.normelix.bank.billpayments.interactors

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.billpayments.contract.LocalBillProviderContract
import za.co.normelix.bank.billpayments.contract.LocalBillProviderController
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.LocalBillProvider
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class LocalBillProviderInteractor(private val localBillProviderPresenter: LocalBillProviderContract.ILocalBillProviderPresenter): LocalBillProviderController(localBillProviderPresenter) {

    /**
     * The bearer string is fixed when the instance is built, as "Bearer " plus the access token
     * stored at that moment.
     */
    private val api = ApiClient.createService(ApiService::class.java, "Bearer " +
            PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    override fun loadLocalBillProviders() {
        val call = api.localBillProviders
        call.enqueue( object : ApiCallback<List<LocalBillProvider>>() {

            override fun onSuccess(call: Call<List<LocalBillProvider>?>?, response: Response<List<LocalBillProvider>?>?) {
                onResponse(this@LocalBillProviderInteractor, response)
            }

            override fun onNetworkError(type: NetworkErrorType?, errorCode: Int) {
                getPresenter().onNetworkError(type)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                if(errorBody!!.result !=null){
                    getPresenter().showError(errorBody!!.result!!.responseCode,errorBody!!.result!!.responseDescription)
                }else {
                    // Example: errorCode 42 with a message and title shows code "42" with the
                    // warning icon; a missing message sends the body to INFERNAL_ERROR instead.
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

    /**
     * Returns the constructor's presenter; the callbacks reach the presenter through this method.
     */
    fun getPresenter(): LocalBillProviderContract.ILocalBillProviderPresenter {
        return localBillProviderPresenter
    }

    companion object {
        @JvmStatic
        fun onResponse(
            interactor: LocalBillProviderInteractor,
            response: Response<List<LocalBillProvider>?>?
        ) {
            // An unsuccessful response goes to onFailure, and a null response or null body goes to
            // onErrorMessage, each with null, so the presenter gets no detail in those cases.
            when {
                response == null -> {
                    interactor.localBillProviderPresenter.onErrorMessage(null)
                }
                !response.isSuccessful -> {
                    interactor.localBillProviderPresenter.onFailure(null)
                }
                // An empty provider list still counts as success.
                response.body() is List<*> -> {
                    interactor.localBillProviderPresenter.onSuccess(response.body()!!)
                }
                else -> {
                    interactor.localBillProviderPresenter.onErrorMessage(null)
                }
            }
        }
    }
}
