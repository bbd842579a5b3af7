/*
 * Turns four API calls for the add-prepaid-recipient flow into callbacks on the presenter it was
 * given: two product lookups by operator id, an international number validation, and a number
 * check made before saving. Each public method enqueues one Retrofit call through the single
 * ApiService created with the instance. The ApiCallback then routes the outcome to onSuccess,
 * onNetworkError or handleErrorBody. Successful replies go to one of three private handlers, which
 * pick the presenter callback from the shape of the response. Every error body is mapped by the
 * same three-way rule.
 */
package za.co.normelix.bank.airtime.presenter2

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.airtime.contract.AddPrepaidRecipientContract.IAddPrepaidRecipientPresenter
import za.co.normelix.bank.airtime.contract.AddPrepaidRecipientModel
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.ProductsByOperaResponse
import za.co.normelix.bank.model.ValidateMsisdnResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

/**
 * Loads operator products and validates recipient numbers for adding a prepaid recipient.
 */
class AddPrepaidRecipientPresenter(context: IAddPrepaidRecipientPresenter) : AddPrepaidRecipientModel(context) {

    /**
     * This is the same object handed to the superclass. It can be read from outside but reassigned
     * only here, so all callbacks reach the presenter given at construction.
     */
    var presenter: IAddPrepaidRecipientPresenter = context
        private set

    /**
     * Built once per instance, so the bearer header carries the access token stored at
     * construction time. A token saved later is not used by this instance.
     */
    private var apiService: ApiService? = ApiClient.createService(ApiService::class.java,
        "Bearer " + PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    /**
     * Shared by both product lookups. A null response, a non-2xx response or a body that is not a
     * list calls onRecipientError(null).
     */
    private fun handleRecipientList(response: Response<*>?) {
        // Three of the four branches report onRecipientError(null). Only a successful response
        // whose body is a List reaches onProductsLoaded, and an empty list still counts as a list
        // and is passed through.
        when {
            response == null -> {
                presenter.onRecipientError(null)
            }
            !response.isSuccessful -> {
                presenter.onRecipientError(null)
            }
            response.body() is List<*> -> {
                // Only the List type is checked at runtime. The element type is taken from the
                // declared call type.
                presenter.onProductsLoaded(response.body() as List<ProductsByOperaResponse>)
            }
            else -> {
                presenter.onRecipientError(null)
            }
        }
    }

    /**
     * Uses the same checks as the product handler and serves validateMsisdn. Failures go to
     * onNetworkFailure(null), and a ValidateMsisdnResponse body goes to onMsisdnValidated.
     */
    private fun handleMsisdnValidation(response: Response<*>?) {
        when {
            response == null -> {
                presenter.onNetworkFailure(null)
            }
            !response.isSuccessful -> {
                presenter.onNetworkFailure(null)
            }
            response.body() != null && response.body() is ValidateMsisdnResponse -> {
                presenter.onMsisdnValidated(response.body() as ValidateMsisdnResponse)
            }
            else -> {
                presenter.onNetworkFailure(null)
            }
        }
    }

    /**
     * Mirrors handleMsisdnValidation for saveRecipient. A ValidateMsisdnResponse body goes to
     * onMsisdnVerified, and every other outcome goes to onRecipientError(null).
     */
    private fun handleMsisdnCheck(response: Response<*>?) {
        when {
            response == null -> {
                presenter.onRecipientError(null)
            }
            !response.isSuccessful -> {
                presenter.onRecipientError(null)
            }
            response.body() != null && response.body() is ValidateMsisdnResponse -> {
                presenter.onMsisdnVerified(response.body() as ValidateMsisdnResponse)
            }
            else -> {
                presenter.onRecipientError(null)
            }
        }
    }

    /**
     * Requests international products for the operator id. selectProduct differs only in calling
     * getProductsByOperator; both share handleRecipientList and the same error mapping.
     */
    override fun selectOperator(productId: Int) {
        val call = apiService?.getInternationalProductsByOperator(productId)
        call!!.enqueue(object : ApiCallback<List<ProductsByOperaResponse>>() {
            override fun onSuccess(call: Call<List<ProductsByOperaResponse>>, response: Response<List<ProductsByOperaResponse>>?) {
                handleRecipientList(response)
            }

            override fun onNetworkError(type: NetworkErrorType?, resourceId: Int) {
                presenter.onNetworkError(type)
            }

            // The first match wins. A non-null result gives showError with its code and
            // description. Otherwise a non-zero errorCode with a message gives showErrorWithCode;
            // for example, code 42 becomes the string "42", shown with the warning icon. Anything
            // else falls back to INFERNAL_ERROR.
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

    override fun selectProduct(productId: Int) {
        val call = apiService?.getProductsByOperator(productId)
        call!!.enqueue(object : ApiCallback<List<ProductsByOperaResponse>>() {
            override fun onSuccess(call: Call<List<ProductsByOperaResponse>>, response: Response<List<ProductsByOperaResponse>>?) {
                handleRecipientList(response)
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

    /**
     * Unlike the product lookups, both error paths here also end with onNetworkFailure(null), so
     * the view receives that signal whatever kind of error occurred.
     */
    override fun validateMsisdn(msisdn: String) {
        apiService?.validateInternationalMsisdn(msisdn)!!.enqueue(object : ApiCallback<ValidateMsisdnResponse>() {
            override fun onSuccess(call: Call<ValidateMsisdnResponse>, response: Response<ValidateMsisdnResponse>?) {
                handleMsisdnValidation(response)
            }

            override fun onNetworkError(type: NetworkErrorType?, resourceId: Int) {
                presenter.onNetworkError(type)
                // Called after onNetworkError, so the presenter sees the typed error before the
                // failure signal.
                presenter.onNetworkFailure(null)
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
                // Runs after whichever branch above was taken, including the showError and
                // showErrorWithCode cases.
                presenter.onNetworkFailure(null)
            }
        })
    }

    /**
     * Checks the number through validateMsisdn rather than the international endpoint. The outcome
     * lands in handleMsisdnCheck, so failures surface as onRecipientError instead of
     * onNetworkFailure.
     */
    override fun saveRecipient(msisdn: String) {
        val call = apiService?.validateMsisdn(msisdn)
        call!!.enqueue(object : ApiCallback<ValidateMsisdnResponse>() {
            override fun onSuccess(call: Call<ValidateMsisdnResponse>, response: Response<ValidateMsisdnResponse>?) {
                handleMsisdnCheck(response)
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
