/*
 * Fetches the list of stored bills from the server asynchronously and forwards either the list or
 * the reason it could not be had to the presenter. loadLocalBills takes a call from the API's
 * localBills property and enqueues it with an ApiCallback. Delivered responses go to onResponse,
 * network failures are forwarded by type, and error bodies go through handleErrorBody. The
 * presenter given at construction serves both LocalBillListController and every callback.
 */
package za.co.normelix.bank.billpayments.interactors

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.billpayments.contract.LocalBillListContract
import za.co.normelix.bank.billpayments.contract.LocalBillListController
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.LocalBillResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class LocalBillListInteractor(private val localBillListPresenter: LocalBillListContract.ILocalBillListPresenter): LocalBillListController(localBillListPresenter) {

    /**
     * The token is read from preferences only here, when the instance is created.
     */
    private val api = ApiClient.createService(ApiService::class.java, "Bearer " +
        PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)


    override fun loadLocalBills() {
        val call = api.localBills
        call.enqueue( object : ApiCallback<List<LocalBillResponse>>() {

            override fun onSuccess(call: Call<List<LocalBillResponse>?>?, response: Response<List<LocalBillResponse>?>?) {
                onResponse(this@LocalBillListInteractor, response)
            }

            override fun onNetworkError(type: NetworkErrorType?, errorCode: Int) {
                // Only the type is passed on; errorCode is ignored.
                getPresenter().onNetworkError(type)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                if(errorBody!!.result !=null){
                    getPresenter().showError(errorBody!!.result!!.responseCode,errorBody!!.result!!.responseDescription)
                }else {
                    // A zero errorCode counts as no code, so such a body ends as INFERNAL_ERROR
                    // unless it had a nested result.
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

    fun getPresenter(): LocalBillListContract.ILocalBillListPresenter {
        return localBillListPresenter
    }

    companion object {
        @JvmStatic
        fun onResponse(
            interactor: LocalBillListInteractor,
            response: Response<List<LocalBillResponse>?>?
        ) {
            when {
                response == null -> {
                    interactor.localBillListPresenter.onErrorMessage(null)
                }
                !response.isSuccessful -> {
                    interactor.localBillListPresenter.onFailure(null)
                }
                // The generic element type is erased at runtime, so only List<*> can be tested;
                // since the body is typed as a nullable list, this fails only for a null body, and
                // an empty list still goes to onSuccess.
                response.body() is List<*> -> {
                    interactor.localBillListPresenter.onSuccess(response.body()!!)
                }
                else -> {
                    interactor.localBillListPresenter.onErrorMessage(null)
                }
            }
        }
    }
}
