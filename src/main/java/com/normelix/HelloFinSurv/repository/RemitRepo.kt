package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.AddEnquieryRequest
import com.normelix.HelloFinSurv.network.request.CallMeRequest
import com.normelix.HelloFinSurv.network.request.SendEmailRequest

import app.api.core.util.ServiceFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemitRepo: BaseDataResponse() {

    fun sendCallMeRequest(
        request: CallMeRequest,
        callback: ResultCallback
    ) {
        var response: ApiResult? = null
        // A fresh scope is made per call and never stored, so nothing here can cancel the request;
        // the callback runs whenever the call completes.
        CoroutineScope(Dispatchers.IO).launch {
            // The service is built anew on each call, on the IO dispatcher rather than the
            // caller's thread.
            val rt = ServiceFactory.createService(
                RemittanceApi::class.java
            )
            response =
                getResult { rt.callMe(request) }
            // deliver the result on the main thread
            withContext(Dispatchers.Main) {
                callback.onResult(response)
            }
        }
    }

    fun sendEnquiery(
        request: AddEnquieryRequest,
        callback: ResultCallback
    ) {
        var response: ApiResult? = null
        CoroutineScope(Dispatchers.IO).launch {
            val rt = ServiceFactory.createService(
                RemittanceApi::class.java
            )
            response =
                getResult { rt.addEnquiry(request) }
            withContext(Dispatchers.Main) {
                callback.onResult(response)
            }
        }
    }

    fun sendInvoiceEmail(
        request: SendEmailRequest,
        callback: ResultCallback
    ) {
        var response: ApiResult? = null
        CoroutineScope(Dispatchers.IO).launch {
            val rt = ServiceFactory.createService(
                RemittanceApi::class.java
            )
            response =
                getResult { rt.emailInvoice(request) }
            withContext(Dispatchers.Main) {
                callback.onResult(response)
            }
        }
    }

    /**
     * Invoked once per request on the main thread; the result is nullable, so implementations must
     * handle null.
     */
    interface ResultCallback {
        fun onResult(result: ApiResult?)
    }
}
