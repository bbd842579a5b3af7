/*
 * Fetches bill-payment reference data and bill information from a remote API, and submits bill
 * recipients. Every public method follows the same path: it launches a coroutine on the IO
 * dispatcher, builds an API client, wraps the network call in the inherited getResult, then
 * switches to the Main dispatcher to hand the ApiResult to the caller's ResultCallback. The only
 * shared state is the Prefs instance, which supplies the access token for every call except
 * addBillRecipient. Calls are independent and can run in any order or concurrently.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory
import com.normelix.HelloFinSurv.model.CheckAmtDueRequest
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.BillPaymentApi
import com.normelix.HelloFinSurv.network.request.AddBillRecipientRequest
import com.normelix.HelloFinSurv.util.ConstantsFile
import com.normelix.HelloFinSurv.util.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each call creates a new CoroutineScope that the repository does not keep, so returning from a
 * method does not mean the request has finished; the result arrives later through the callback.
 */
class BillPaymentRepository (val pref: Prefs) : BaseDataResponse() {
    /**
     * Results are typed as ApiResult<Any>, so receivers must cast the payload to the type they
     * expect for the endpoint they called.
     */
    interface ResultCallback {
        fun onResult(result: ApiResult<Any>)
    }

    fun getCountries(callback: ResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {

            // The token is read from Prefs inside the coroutine on every call, so a token
            // refreshed between requests is used by the next one.
            val tokenWithBearer = "Bearer ${pref.getAccessToken()}"
            // A client is built per request with the bearer header and the bill-payment host, and
            // none are reused across calls.
            val api = RetrofitClientFactory.createApiWithHost(BillPaymentApi::class.java, tokenWithBearer, ConstantsFile.BILL_PAYMENT_HOST_NAME)
            val apiResponse = getResult {
                api.getCountries()
            }
            // The callback is invoked on the Main dispatcher, so implementations can update UI
            // directly.
            withContext(Dispatchers.Main) {
                callback.onResult(apiResponse)
            }
        }
    }

    fun getCategories(callback: ResultCallback,
                      countryId: String
    ){
        CoroutineScope(Dispatchers.IO).launch {

            val tokenWithBearer = "Bearer ${pref.getAccessToken()}"
            val api = RetrofitClientFactory.createApiWithHost(BillPaymentApi::class.java, tokenWithBearer, ConstantsFile.BILL_PAYMENT_HOST_NAME)
            // countryId is passed through unchanged, so an empty or invalid value is left for the
            // server to reject.
            val apiResponse = getResult { api.getCategories(countryId) }
            withContext(Dispatchers.Main) {
                callback.onResult(apiResponse)
            }
        }
    }


    fun getProviders(
        countryId: String,
        categoryId: String,
        callback: ResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            val tokenWithBearer = "Bearer ${pref.getAccessToken()}"
            val api = RetrofitClientFactory.createApiWithHost(
                BillPaymentApi::class.java,
                tokenWithBearer,
                ConstantsFile.BILL_PAYMENT_HOST_NAME
            )
            // The country and category ids are sent together to scope the provider lookup.
            val apiResponse = getResult { api.getBillProviders(countryId, categoryId) }

            withContext(Dispatchers.Main) {
                callback.onResult(apiResponse)
            }
        }
    }

    fun checkAmountDue(request: CheckAmtDueRequest, callback: ResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val tokenWithBearer = "Bearer ${pref.getAccessToken()}"
            val api = RetrofitClientFactory.createApiWithHost(
                BillPaymentApi::class.java,
                tokenWithBearer,
                ConstantsFile.BILL_PAYMENT_HOST_NAME
            )

            // The request object is sent as built by the caller and is not validated here.
            val apiResponse = getResult { api.checkAmountDue(request) }

            withContext(Dispatchers.Main) {
                callback.onResult(apiResponse)
            }
        }
    }

    fun fetchBillDetails(id: Int, callback: ResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {

            val tokenWithBearer = "Bearer ${pref.getAccessToken()}"
            val api = RetrofitClientFactory.createApiWithHost(
                BillPaymentApi::class.java,
                tokenWithBearer,
                ConstantsFile.BILL_PAYMENT_HOST_NAME
            )
            // The numeric bill id is passed straight to the detail endpoint.
            val apiResponse = getResult { api.getBillDetails(id) }

            withContext(Dispatchers.Main) {
                callback.onResult(apiResponse)
            }
        }
    }

    fun addBillRecipient(
        addBillRecipientRequest: AddBillRecipientRequest,
        callback: ResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            // This endpoint is called without the bill payment host and bearer token
            val api = RetrofitClientFactory.createApi( BillPaymentApi::class.java)
            // Even without the token and host, the result still goes through getResult and reaches
            // the callback on the Main dispatcher.
            val apiResponse = getResult { api.addBillBeneficiary(addBillRecipientRequest) }

            withContext(Dispatchers.Main) {
                callback.onResult(apiResponse)
            }
        }
    }
}
