/*
 * Turns each emitted registration result into either a hand-off to the signature screen or an
 * error dialog plus an analytics event. Successes go on only with code 200. Errors split on
 * whether the exception is UnHandledException, which carries server detail, or anything else,
 * which gets a fixed message. Values that are neither Success nor Error are ignored.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import androidx.lifecycle.Observer
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.HgCustomerResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.UnHandledException

/**
 * Handles the API response of the customer registration
 */
internal class ResultObserver<T : Any?>(private val signature: CreateCustomerSignature) :
    Observer<T> {
    override fun onChanged(apiResult: T) {
        if (apiResult is ApiResult.Success<*>) {
            // A Success with any other code is dropped without feedback.
            if (apiResult.code == 200) {
                @Suppress("UNCHECKED_CAST")
                signature.onCustomerInfoUploaded(signature, apiResult as ApiResult.Success<HgCustomerResponse>)
            }
        } else if (apiResult is ApiResult.Error) {
            // parsedErrorBody!! throws here if the error has no parsed body, before the dialog is
            // shown or the event is sent.
            if (apiResult.exception is UnHandledException) {
                (signature.activity as CreateCustomerActivity).showErrorDialog(
                    "Error occurred while registering customer: " + apiResult.parsedErrorBody!!.resolvedDetail,
                    true, null
                )
                // Analytics failures here are swallowed so they cannot disturb the dialog already
                // shown.
                try {
                    val eventProperties = HashMap<String, Any>()
                    eventProperties["KYC FAILED"] = apiResult.parsedErrorBody.resolvedCode.toString()
                    AnalyticsManager.getInstance().trackEvent("SELF KYC", eventProperties)
                } catch (e: Exception) {

                }
            } else {
                (signature.activity as CreateCustomerActivity).showErrorDialog(
                    signature.getString(R.string.unable_agent_registration_try_later),
                    true,
                    null
                )
                // Unlike the branch above, this event is not wrapped in try, and its value is a
                // fixed string rather than a server code.
                val eventProperties = HashMap<String, Any>()
                eventProperties["KYC FAILED"] = "KYC FAILEDUnknown"
                AnalyticsManager.getInstance().trackEvent("SELF KYC", eventProperties)
            }
        }
    }

}
