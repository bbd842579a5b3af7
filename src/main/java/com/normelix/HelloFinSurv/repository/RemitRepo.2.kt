/*
 * Each method builds a RemittanceApi service from ApiClientFactory and runs one request through
 * getResult, inherited from BaseDataResponse. It then switches to the main dispatcher to hand that
 * result to the caller's RemitResultCallback. Login and OTP verification use the generic service.
 * Document upload uses an authenticated service.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.model.UploadDocModel
import com.normelix.HelloFinSurv.network.ApiClientFactory
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.UserLoginRequest
import com.normelix.HelloFinSurv.network.request.VerifyOtpRequest
import com.normelix.HelloFinSurv.util.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class RemitRepo : BaseDataResponse() {


    suspend fun userLogin(loginRequest: UserLoginRequest, callback: RemitResultCallback) {
        val rt: RemittanceApi =
            ApiClientFactory().createGenericService(RemittanceApi::class.java)
        // A new service is created on every call; none is cached in the repository.
        val response = getResult { rt.login(loginRequest) }
        // The callback runs on the main thread whatever dispatcher the caller used, so it can
        // touch the UI directly.
        withContext(Dispatchers.Main) {
            callback.onResult(response)
        }
    }

    suspend fun uploadSofDoc(
        pref: Prefs,
        body: MultipartBody.Part,
        map: HashMap<String, String>,
        request: UploadDocModel,
        callback: RemitResultCallback
    ) {

        // The header value is the stored token type and the authorization token, joined by one
        // space.
        val rt: RemittanceApi = ApiClientFactory().createAuthenticatedService(
            RemittanceApi::class.java,
            "${pref.getTokenType()} ${pref.getAuthorizationToken()}"
        )
        val response = getResult {
            // The map must hold "fkHelloDocTypeID", or !! throws NullPointerException; the subtype
            // entry may be missing and is passed on as null.
            rt.uploadCustomerFiles(
                pref.getHgId(),
                body, map.get("fkHelloDocTypeID")!!,
                map.get("fkHelloDocSubTypeID"),
                pref.getIMEI(), pref.getAccessToken(), request.clientID, "CustomerApp", request.amount
            )
        }
        withContext(Dispatchers.Main) {
            callback.onResult(response)
        }
    }


    suspend fun verifyOtp(otpRequest: VerifyOtpRequest, callback: RemitResultCallback) {
        val rt: RemittanceApi =
            ApiClientFactory().createGenericService(RemittanceApi::class.java)
        val response = getResult { rt.verifyOtp(otpRequest) }
        withContext(Dispatchers.Main) {
            callback.onResult(response)
        }
    }

}
