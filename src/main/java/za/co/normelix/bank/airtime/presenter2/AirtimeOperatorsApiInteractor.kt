/*
 * Loads the list of airtime operators for a country code from one of two endpoints and passes the
 * result to the presenter it was given. Both public methods enqueue a Retrofit call on the
 * ApiService built with the instance. They share one handler for successful replies and map error
 * bodies with the same three-way rule, so the presenter receives identical callbacks from either
 * endpoint.
 */
package za.co.normelix.bank.airtime.presenter2

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.airtime.contract.AirtimeOperatorsContract.IAirtimeOperatorPresenter
import za.co.normelix.bank.airtime.contract.AirtimeOperatorsModel
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.OperatorsResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

/**
 * Loads airtime operators for a country.
 */
class AirtimeOperatorsApiInteractor(context: IAirtimeOperatorPresenter) : AirtimeOperatorsModel(context) {

    /**
     * This is the same object handed to the superclass; only this class can reassign it.
     */
    var presenter: IAirtimeOperatorPresenter = context
        private set

    /**
     * The access token is read once, here, when the instance is created. Later token changes do
     * not reach this service.
     */
    private var apiService: ApiService? = ApiClient.createService(ApiService::class.java,
        "Bearer " + PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    /**
     * Splits outcomes three ways. A missing response, or a body that is not a List, gives
     * onLoading(null). A non-2xx response gives onError(null). A List body, even an empty one,
     * gives onOperatorsLoaded.
     */
    private fun handleOperatorsResponse(response: Response<*>?) {
        when {
            response == null -> {
                presenter.onLoading(null)
            }
            !response.isSuccessful -> {
                presenter.onError(null)
            }
            response.body() is List<*> -> {
                presenter.onOperatorsLoaded(response.body() as List<OperatorsResponse>)
            }
            else -> {
                presenter.onLoading(null)
            }
        }
    }

    /**
     * Uses the international operators endpoint; selectOperator does the same with getOperators.
     */
    override fun loadOperators(countryCode: String) {
        val call = apiService?.getInternationalOperators(countryCode)
        call!!.enqueue(object : ApiCallback<List<OperatorsResponse>>() {
            override fun onSuccess(call: Call<List<OperatorsResponse>>, response: Response<List<OperatorsResponse>>?) {
                handleOperatorsResponse(response)
            }

            override fun onNetworkError(type: NetworkErrorType?, resourceId: Int) {
                presenter.onNetworkError(type)
            }

            // A non-null result wins and is shown via showError. Otherwise a non-zero errorCode
            // with a message is shown with its code as text and the warning icon; for example, 7
            // becomes "7". Otherwise INFERNAL_ERROR is reported.
            override fun handleErrorBody(errorBody: ErrorBody?) {
                val result = errorBody!!.result
                when {
                    result != null -> presenter.showError(result.responseCode, result.responseDescription)
                    errorBody.errorCode != 0 && errorBody.errorMsg != null -> {
                        presenter.showErrorWithCode(errorBody.errorCode.toString(),
                            errorBody.errorMsg, errorBody.errorTittle, R.drawable.ic_warning)
                    }
                    else -> presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            }
        })
    }

    /**
     * Same callbacks and handler as loadOperators, so the presenter cannot tell which endpoint
     * produced a result.
     */
    override fun selectOperator(countryCode: String) {
        apiService?.getOperators(countryCode)!!.enqueue(object : ApiCallback<List<OperatorsResponse>>() {
            override fun onSuccess(call: Call<List<OperatorsResponse>>, response: Response<List<OperatorsResponse>>?) {
                handleOperatorsResponse(response)
            }

            override fun onNetworkError(type: NetworkErrorType?, resourceId: Int) {
                presenter.onNetworkError(type)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                val result = errorBody!!.result
                when {
                    result != null -> presenter.showError(result.responseCode, result.responseDescription)
                    errorBody.errorCode != 0 && errorBody.errorMsg != null -> {
                        presenter.showErrorWithCode(errorBody.errorCode.toString(),
                            errorBody.errorMsg, errorBody.errorTittle, R.drawable.ic_warning)
                    }
                    else -> presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            }
        })
    }
}
