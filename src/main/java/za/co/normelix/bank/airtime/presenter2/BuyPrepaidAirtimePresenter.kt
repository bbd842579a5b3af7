/*
 * Fetches the countries list and two recipient lists for the prepaid airtime screen over Retrofit,
 * and reports each outcome to the IBuyPrepaidAirtimePresenter held as context. Each load method
 * enqueues an asynchronous call on one shared ApiService. It then hands the response to a matching
 * companion-object handler, which picks a single callback on context. Error bodies, network errors
 * and thrown failures go straight to context from the anonymous ApiCallback. Apart from the
 * service, the methods share no state, so they can be called in any order, and results arrive in
 * whatever order the server answers.
 */
package za.co.normelix.bank.airtime.presenter2

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.airtime.contract.BuyPrepaidAirtimeContract.IBuyPrepaidAirtimePresenter
import za.co.normelix.bank.airtime.contract.BuyPrepaidAirtimeModel
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.model.Countries
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.GetRecipientResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class BuyPrepaidAirtimePresenter(val context: IBuyPrepaidAirtimePresenter) :
    BuyPrepaidAirtimeModel(context) {
    /**
     * Built once when the presenter is constructed, with the access token read from
     * PreferenceHelper at that moment; every request made through this instance carries the header
     * built from that token.
     */
    private var apiService: ApiService? =
        ApiClient.createService(
            ApiService::class.java,
            "Bearer " + PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken
        )

    override fun loadCountries() {
        // Countries go to handleBuyResponse. A thrown Throwable is passed to context.onLoading, so
        // onLoading receives both real failures (non-null) and empty results (null, from
        // handleBuyResponse).
        apiService?.getInternationalCountries()!!
            .enqueue(object : ApiCallback<List<Countries>>() {
                override fun onSuccess(call: Call<List<Countries>>, response: Response<List<Countries>>?) {
                    handleBuyResponse(this@BuyPrepaidAirtimePresenter, response)
                }

                override fun onFailure(call: Call<List<Countries>>, t: Throwable) {
                    super.onFailure(call, t)
                    context.onLoading(t)
                }

                override fun onNetworkError(networkErrorType: NetworkErrorType?, i: Int) {
                    context.onNetworkError(networkErrorType)
                }

                // A result object is checked first. Otherwise a non-zero errorCode with a message
                // is shown with its code: errorCode 401 with errorMsg set gives
                // showErrorWithCode("401", ...). Either errorCode 0 or a null errorMsg falls
                // through to INFERNAL_ERROR.
                override fun handleErrorBody(errorBody: ErrorBody?) {
                    if (errorBody!!.result != null) context.showError(
                        errorBody.result!!.responseCode,
                        errorBody.result!!.responseDescription
                    ) else if (errorBody.errorCode != 0 && errorBody.errorMsg != null)
                        context.showErrorWithCode(
                            errorBody.errorCode.toString(),
                            errorBody.errorMsg,
                            errorBody.errorTittle,
                            R.drawable.ic_warning
                        )
                    else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            })
    }

    override fun loadRecipients() {
        // The international recipient list is routed to handleProductsResponse, which reports it
        // through onRecipientsLoaded; thrown failures go to context.onRecipientCreated(t).
        apiService?.getInternationalRecipients()!!
            .enqueue(object : ApiCallback<List<GetRecipientResponse>>() {
                override fun onSuccess(call: Call<List<GetRecipientResponse>>, response: Response<List<GetRecipientResponse>>?) {
                    response.toString()
                    handleProductsResponse(this@BuyPrepaidAirtimePresenter, response)
                }

                override fun onFailure(call: Call<List<GetRecipientResponse>>, t: Throwable) {
                    super.onFailure(call, t)
                    context.onRecipientCreated(t)
                }

                override fun onNetworkError(networkErrorType: NetworkErrorType?, i: Int) {
                    context.onNetworkError(networkErrorType)
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    if (errorBody!!.result != null) context.showError(
                        errorBody.result!!.responseCode,
                        errorBody.result!!.responseDescription
                    ) else if (errorBody.errorCode != 0 && errorBody.errorMsg != null)
                        context.showErrorWithCode(
                            errorBody.errorCode.toString(),
                            errorBody.errorMsg,
                            errorBody.errorTittle,
                            R.drawable.ic_warning
                        )
                    else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            })
    }

    override fun refreshRecipients() {
        // Refreshes the recent recipients via getRecipients and handleRecipientsResponse, ending
        // in onRecentRecipientsLoaded. Unlike the two loads above, onFailure here reports to
        // context without first calling super.onFailure.
        apiService?.getRecipients()!!
            .enqueue(object : ApiCallback<List<GetRecipientResponse>>() {
                override fun onSuccess(call: Call<List<GetRecipientResponse>>, response: Response<List<GetRecipientResponse>>?) {
                    response.toString()
                    handleRecipientsResponse(this@BuyPrepaidAirtimePresenter, response)
                }

                override fun onFailure(call: Call<List<GetRecipientResponse>>, t: Throwable) {
                    context.onRecipientCreated(t)
                }

                override fun onNetworkError(networkErrorType: NetworkErrorType?, i: Int) {
                    context.onNetworkError(networkErrorType)
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    if (errorBody!!.result != null) context.showError(
                        errorBody.result!!.responseCode,
                        errorBody.result!!.responseDescription
                    ) else if (errorBody.errorCode != 0 && errorBody.errorMsg != null)
                        context.showErrorWithCode(
                            errorBody.errorCode.toString(),
                            errorBody.errorMsg,
                            errorBody.errorTittle,
                            R.drawable.ic_warning
                        )
                    else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            })
    }

    companion object {
        /**
         * Picks one callback per response. A null response gives onLoading(null), a non-2xx status
         * gives onError(null), and a 2xx with a list body gives onCountriesLoaded. The is List<*>
         * test is false for a null body, so a 2xx with no body also ends in onLoading(null), and
         * the !! only runs on a list that is present.
         */
        private fun handleBuyResponse(instance: BuyPrepaidAirtimePresenter, response: Response<List<Countries>>?) {
            if (response == null)
                instance.context.onLoading(null)
            else if (!response.isSuccessful)
                instance.context.onError(null)
            else {
                if (response.body() is List<*>)
                    instance.context.onCountriesLoaded(response.body()!!)
                else
                    instance.context.onLoading(null)
            }
        }

        /**
         * Uses the same three-way split as handleBuyResponse, but the empty cases report through
         * onRecipientCreated(null) and a list goes to onRecentRecipientsLoaded.
         */
        private fun handleRecipientsResponse(
            instance: BuyPrepaidAirtimePresenter,
            response: Response<List<GetRecipientResponse>>?
        ) {
            if (response == null) {
                instance.context.onRecipientCreated(null)
            } else if (!response.isSuccessful) {
                instance.context.onError(null)
            } else {
                if (response.body() is List<*>)
                    instance.context.onRecentRecipientsLoaded(response.body()!!)
                else {
                    instance.context.onRecipientCreated(null)
                }
            }
        }

        /**
         * Matches handleRecipientsResponse except that the list goes to onRecipientsLoaded; a 2xx
         * with an empty list [] still passes the list test and is delivered as empty.
         */
        private fun handleProductsResponse(
            instance: BuyPrepaidAirtimePresenter,
            response: Response<List<GetRecipientResponse>>?
        ) {
            if (response == null) {
                instance.context.onRecipientCreated(null)
            } else if (!response.isSuccessful) {
                instance.context.onError(null)
            } else {
                if (response.body() is List<*>)
                    instance.context.onRecipientsLoaded(response.body()!!)
                else {
                    instance.context.onRecipientCreated(null)
                }
            }
        }
    }
}
