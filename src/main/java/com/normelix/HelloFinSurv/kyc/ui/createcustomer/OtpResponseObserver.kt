/*
 * Turns API results for the OTP step of self KYC into dialogs or callbacks on the owning
 * CreateCustomerOtpFragment, whose host must be a CreateCustomerActivity. The kind fixed at
 * construction picks the branch. Send results show the number the code went to or an error. Verify
 * results either call onVerificationSuccess or log the failure and report it. Every branch casts
 * owner and t, so the observer only works with that fragment and ApiResult values.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import androidx.lifecycle.Observer
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.model.SendOtpResponse
import com.normelix.HelloFinSurv.model.VerifyOTPResponse
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import java.util.HashMap

/**
 * owner is typed Any and cast at each use, so a wrong owner only fails when a value arrives.
 */
class OtpResponseObserver<T>(private val kind: Int, private val owner: Any) : Observer<T> {

    // kind 0 observes the result of sending an OTP, kind 1 the result of verifying it
    override fun onChanged(t: T) {
        when(kind){
            0 ->
                when (val response = t as ApiResult<*>) {
                    is ApiResult.Success -> {
                        val storeResponse = response.data
                        // A success whose data is not a SendOtpResponse is still reported with the
                        // generic error message.
                        if (storeResponse is SendOtpResponse) {
                            ((owner as CreateCustomerOtpFragment).activity as CreateCustomerActivity).showErrorDialog(
                                owner.getString(R.string.text_message_sent_to)
                                        + " " + owner.viewModel!!.signUpModel.cellPhoneNumber,
                                true, null
                            )
                        } else {
                            ((owner as CreateCustomerOtpFragment).activity as CreateCustomerActivity).showErrorDialog(
                                owner.getString(R.string.generic_error_message),
                                true, null
                            )
                        }
                    }
                    is ApiResult.Error -> {

                        // Only UnHandledException shows the server's own detail, taken from
                        // parsedErrorBody; every other error shows the generic message.
                        when (response.exception) {
                            is ApiErrors.UnHandledException -> {
                                ((owner as CreateCustomerOtpFragment).activity as CreateCustomerActivity).showErrorDialog(
                                    response.parsedErrorBody!!.resolvedDetail, true, null
                                )

                            }
                            else -> {
                                ((owner as CreateCustomerOtpFragment).activity as CreateCustomerActivity).showErrorDialog(
                                    owner.getString(R.string.generic_error_message),
                                    true, null
                                )
                            }

                        }
                    }
                }
            // An ApiResult that is neither Success nor Error falls through to the empty branch and
            // changes nothing.
            1 -> when (val response = t as ApiResult<*>) {
                is ApiResult.Success -> {
                    val verifyOTPResponse = response.data
                    // Only a VerifyOTPResponse moves the flow forward; any other success payload
                    // shows the generic error and keeps the user on this step.
                    if (verifyOTPResponse is VerifyOTPResponse) {
                        (owner as CreateCustomerOtpFragment).onVerificationSuccess()
                    } else {
                        ((owner as CreateCustomerOtpFragment).activity as CreateCustomerActivity).showErrorDialog(
                            owner.getString(R.string.generic_error_message),
                            true, null
                        )
                    }
                }
                is ApiResult.Error -> {
                    // Each failed verification is logged to analytics under one key, with the
                    // phone number as its value, before any dialog is shown.
                    val parameters: MutableMap<String, Any> = HashMap()
                    val mob = (owner as CreateCustomerOtpFragment).viewModel!!.signUpModel.cellPhoneNumber
                    parameters["OTP Verification Failed"] = mob
                    AnalyticsManager.getInstance().trackEvent("SELF KYC", parameters)

                    when (response.exception) {
                        is ApiErrors.UnHandledException ->
                            (owner.activity as CreateCustomerActivity).showErrorDialog(
                                response.parsedErrorBody!!.resolvedDetail, true, null
                            )


                        is ApiErrors.OtpVerificationFailed -> {
                            // Example: a reported attempt count of 2 only shows the server detail,
                            // while a count of exactly 3 disables the verify button first and then
                            // shows the detail.
                            if ((response.exception as ApiErrors.OtpVerificationFailed).data.getOtpAttempts() == 3) {
                                owner.setVerifyButtonEnabled(false)
                            }
                            (owner.activity as CreateCustomerActivity).showErrorDialog(
                                (response.exception as ApiErrors.OtpVerificationFailed).data
                                    .getResponseDetail(), true, null
                            )
                        }

                        else ->
                            (owner.activity as CreateCustomerActivity).showErrorDialog(
                                owner.getString(R.string.generic_error_message),
                                true, null
                            )
                    }
                }

                else -> {

                }
            }
            else -> {}

        }
    }
}
