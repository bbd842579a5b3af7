/*
 * Sends airtime recipient-creation and recharge requests, both local and international, and
 * reports each outcome to the presenter it was given. Recipient creation reports each failure to
 * analytics and then calls the presenter with null. A missing body is sent as a bare event, while
 * network and error-body failures are sent with fields from the request. The two recharges share
 * one success handler and the three-way error-body mapping. All four calls go through one
 * ApiService whose bearer token is read when the instance is built.
 */
package za.co.normelix.bank.airtime.presenter2

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.airtime.contract.BuyAirtimeContract.IBuyAirtimePresenter
import za.co.normelix.bank.airtime.contract.BuyAirtimeModel
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.model.CreateInternationalRecipientRequest
import za.co.normelix.bank.model.CreateRecipientResponse
import za.co.normelix.bank.model.CreateRecpRequest
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.RechargeRequest
import za.co.normelix.bank.model.RechargeResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

/**
 * Creates airtime recipients and submits airtime recharges.
 */
class BuyAirtimeApiInteractor(context: IBuyAirtimePresenter) : BuyAirtimeModel(context) {

    /**
     * This is the same object passed to the superclass; it can be reassigned only inside this
     * class.
     */
    var presenter: IBuyAirtimePresenter = context
        private set

    /**
     * Created once, so the bearer header uses the token stored when this instance was constructed.
     */
    private var apiService: ApiService? = ApiClient.createService(ApiService::class.java,
        "Bearer " + PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    /**
     * Routes a recharge reply. No response, or a body that is not a RechargeResponse, gives
     * onError(null). A non-2xx response gives onLoading(null). A RechargeResponse body gives
     * onRechargeSuccess.
     */
    private fun handleRechargeResponse(response: Response<*>?) {
        when {
            response == null -> {
                presenter.onError(null)
            }
            !response.isSuccessful -> {
                presenter.onLoading(null)
            }
            response.body() is RechargeResponse -> {
                presenter.onRechargeSuccess(response.body() as RechargeResponse)
            }
            else -> {
                presenter.onError(null)
            }
        }
    }

    override fun createInternationalRecipient(request: CreateInternationalRecipientRequest) {
        val call = apiService?.createInternationalRecipient(request)
        call!!.enqueue(object : ApiCallback<CreateRecipientResponse>() {
            override fun onSuccess(call: Call<CreateRecipientResponse>, response: Response<CreateRecipientResponse>?) {
                // A null body covers both a missing response and an empty body, since
                // response?.body() is null in either case. That case is tracked as a failure event
                // with default parameters before the presenter gets null.
                when (val body = response?.body()) {
                    null -> {
                        val analyticsManager = AnalyticsManager.getInstance()
                        analyticsManager.trackEventWithDefaults("INTERNATIONAL_AIRTIME_CREATE_RECIPIENT_FAILED")
                        presenter.onRecipientCreated(null)
                    }
                    else -> presenter.onRecipientCreated(body)
                }
            }

            override fun onNetworkError(type: NetworkErrorType?, resourceId: Int) {
                // A null type becomes the string "null" through the safe call and toString. The
                // resource id is sent as its decimal text; for example, 12 becomes "12".
                logInternationalRecipientFailure(request, type?.name.toString(), resourceId.toString())
                presenter.onRecipientCreated(null)
            }

            // errorBody may be null here, in which case both the message and the code are logged
            // as the text "null".
            override fun handleErrorBody(errorBody: ErrorBody?) {
                logInternationalRecipientFailure(request,
                    errorBody?.errorMsg.toString(), errorBody?.errorCode.toString())
                presenter.onRecipientCreated(null)
            }
        })
    }

    override fun createRecipient(request: CreateRecpRequest) {
        val call = apiService?.createLocalRecipient(request)
        call!!.enqueue(object : ApiCallback<CreateRecipientResponse>() {
            override fun onSuccess(call: Call<CreateRecipientResponse>, response: Response<CreateRecipientResponse>?) {
                // Same null handling as the international path, but the local event name is
                // tracked and the result goes to onRecipientCreateFailed.
                when (val body = response?.body()) {
                    null -> {
                        val analyticsManager = AnalyticsManager.getInstance()
                        analyticsManager.trackEventWithDefaults("LOCAL_AIRTIME_CREATE_RECIPIENT_FAILED")
                        presenter.onRecipientCreateFailed(null)
                    }
                    else -> presenter.onRecipientCreateFailed(body)
                }
            }

            // Logs the request's number, network, name and country code along with the failure
            // before notifying the presenter.
            override fun onNetworkError(type: NetworkErrorType?, resourceId: Int) {
                logLocalRecipientFailure(request, type?.name.toString(), resourceId.toString())
                presenter.onRecipientCreateFailed(null)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                logLocalRecipientFailure(request,
                    errorBody?.errorMsg.toString(), errorBody?.errorCode.toString())
                presenter.onRecipientCreateFailed(null)
            }
        })
    }

    /**
     * Sends an international recharge. confirmRecharge sends the same request type to
     * localRecharge and uses the same handlers.
     */
    override fun buyAirtime(request: RechargeRequest) {
        val call = apiService?.rechargeInternational(request)
        call!!.enqueue(object : ApiCallback<RechargeResponse>() {
            override fun onSuccess(call: Call<RechargeResponse>, response: Response<RechargeResponse>?) {
                handleRechargeResponse(response)
            }

            override fun onNetworkError(type: NetworkErrorType?, resourceId: Int) {
                presenter.onNetworkError(type)
            }

            // Checked in order. If result is present, showError is called. Otherwise a non-zero
            // errorCode with a message gives showErrorWithCode, with the code as text and the
            // warning icon. Otherwise INFERNAL_ERROR is reported.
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

    override fun confirmRecharge(request: RechargeRequest) {
        val call = apiService?.localRecharge(request)
        call!!.enqueue(object : ApiCallback<RechargeResponse>() {
            override fun onSuccess(call: Call<RechargeResponse>, response: Response<RechargeResponse>?) {
                handleRechargeResponse(response)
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
     * Builds the analytics payload for a failed local recipient. The map allows null values, so
     * request fields that are null are sent as null rather than dropped.
     */
    private fun logLocalRecipientFailure(request: CreateRecpRequest, errorMessage: String, errorCode: String) {
        val params = HashMap<String, Any?>()
        params["CELL_NUMBER"] = request.msisdn
        params["NETWORK_OPERATOR_TYPE"] = request.network
        params["RECIPIENT_NAME"] = request.name
        params["RECIPIENT_COUNTRY_CODE"] = request.countryCode
        params["ERROR_MESSAGE"] = errorMessage
        params["errorCode"] = errorCode
        AnalyticsManager.getInstance().trackEvent("LOCAL_AIRTIME_CREATE_RECIPIENT_FAILED", params)
    }

    /**
     * Carries fewer fields than the local payload: the number, name, message and code, with no
     * network or country code.
     */
    private fun logInternationalRecipientFailure(request: CreateInternationalRecipientRequest, errorMessage: String, errorCode: String) {
        val params = HashMap<String, Any?>()
        params["CELL_NUMBER"] = request.msisdn
        params["RECIPIENT_NAME"] = request.name
        params["ERROR_MESSAGE"] = errorMessage
        params["errorCode"] = errorCode
        AnalyticsManager.getInstance().trackEvent("INTERNATIONAL_AIRTIME_CREATE_RECIPIENT_FAILED", params)
    }
}
