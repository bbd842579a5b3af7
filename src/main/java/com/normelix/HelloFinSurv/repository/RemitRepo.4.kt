/*
 * Runs remittance server calls in the background and hands back their results through a callback.
 * Each public method launches a coroutine on the IO dispatcher, builds a RemittanceApi from the
 * builder returned by death.getHelloRemittanceClient(), and runs one endpoint inside getResult,
 * inherited from BaseDataResponse. It then switches to the Main dispatcher to pass the resulting
 * ApiResult to the RemitResultCallback. RemitRepo holds no fields of its own, so no state is
 * carried between calls and every method builds its own client. uploadSofDoc differs in that it
 * prepares Prefs and an optional multipart file part on the calling thread before its coroutine
 * starts.
 */
package com.normelix.HelloFinSurv.repository

import android.content.Context
import com.normelix.HelloFinSurv.asynctasks.HPUrlLinks
import com.normelix.HelloFinSurv.model.BillBeneficiaryRequest
import com.normelix.HelloFinSurv.model.GetBeneficiaryByIdRequest
import com.normelix.HelloFinSurv.model.UploadDocModel
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.request.AddBeneficiaryRequest
import com.normelix.HelloFinSurv.network.request.AddCredentialsRequest
import com.normelix.HelloFinSurv.network.request.AddEnquieryRequest
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest
import com.normelix.HelloFinSurv.network.request.CallMeRequest
import com.normelix.HelloFinSurv.network.request.CheckRemittanceRequest
import com.normelix.HelloFinSurv.network.request.DeleteBeneficiaryRequest
import com.normelix.HelloFinSurv.network.request.FxServiceRequest
import com.normelix.HelloFinSurv.network.request.GetBankingPartnersRequest
import com.normelix.HelloFinSurv.network.request.GetBeneficiariesCountryRequest
import com.normelix.HelloFinSurv.network.request.GetBeniciariesRequest
import com.normelix.HelloFinSurv.network.request.GetCountriesRequest
import com.normelix.HelloFinSurv.network.request.GetEnquiriesRequest
import com.normelix.HelloFinSurv.network.request.GetRegisteredPartnerRequest
import com.normelix.HelloFinSurv.network.request.PaymentUrlRequest
import com.normelix.HelloFinSurv.network.request.ResendRequest
import com.normelix.HelloFinSurv.network.request.SendEmailRequest
import com.normelix.HelloFinSurv.network.request.TransactionRequest
import com.normelix.HelloFinSurv.network.request.UserLoginRequest
import com.normelix.HelloFinSurv.network.request.VerifyOtpRequest
import com.normelix.HelloFinSurv.network.request.VoucherRequest
import com.normelix.HelloFinSurv.util.Prefs
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every request method here returns Unit at once, before any network work runs, so a caller can
 * only learn the outcome from RemitResultCallback.onResult.
 */
class RemitRepo : BaseDataResponse() {

    /**
     * The login request is passed unchanged to the userLogin endpoint, and the callback receives
     * whatever getResult produces for it.
     */
    fun userLogin(
        loginRequest: UserLoginRequest,
        callback: RemitResultCallback
    ) {
        // A new CoroutineScope is created for this single call and the Job that launch returns is
        // not kept, so nothing here waits for or tracks the request after this line.
        CoroutineScope(Dispatchers.IO).launch {
            // The builder from death.getHelloRemittanceClient() is built and turned into a
            // RemittanceApi on every call, inside the IO coroutine, so no client instance is
            // shared between methods.
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            // The endpoint call is wrapped in a lambda so that getResult performs it, and
            // apiResult holds the value getResult returns rather than the raw endpoint response.
            val apiResult = getResult { rt.userLogin(loginRequest) }
            // Switching to the Main dispatcher makes onResult run on the main thread, and only
            // after the endpoint call and getResult have finished.
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Uses the same IO-then-Main sequence as userLogin, sending the VerifyOtpRequest to the
     * verifyOtp endpoint.
     */
    fun verifyOtp(
        otpRequest: VerifyOtpRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.verifyOtp(otpRequest) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Passes the AddCredentialsRequest unchanged to the addCredentials endpoint and delivers the
     * wrapped result on the main thread.
     */
    fun addCredentials(
        request: AddCredentialsRequest,
        callback: RemitResultCallback
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult {
                rt.addCredentials(request)
            }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * The method is named addRecipient and takes an AddBeneficiaryRequest, which goes unchanged to
     * the addRecipient endpoint.
     */
    fun addRecipient(
        request: AddBeneficiaryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.addRecipient(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * The Boolean picks which endpoint receives the same AddRemittanceRequest. For example, true
     * sends it to addScheduledTransaction and false sends it to addTransaction, while the callback
     * path stays the same in both cases.
     */
    fun addTranscation(
        request: AddRemittanceRequest, isforScheduledPaymnet: Boolean,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            // Scheduled payments go to a separate endpoint
            val apiResult = getResult {
                // The branch sits inside the getResult lambda, so whichever endpoint is chosen,
                // its outcome is wrapped the same way.
                if (isforScheduledPaymnet) rt.addScheduledTransaction(request)
                else rt.addTransaction(request)
            }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the VoucherRequest unchanged to the applyVouchers endpoint.
     */
    fun applyVouchers(
        request: VoucherRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.applyVouchers(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Takes the same CheckRemittanceRequest type as checkRemmitance but calls the
     * checkRemitanceVAS endpoint instead, so the two methods differ only in the endpoint they use.
     */
    fun checkRemitanceVAS(
        request: CheckRemittanceRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.checkRemitanceVAS(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends a CheckRemittanceRequest to the checkRemmitance endpoint. Compare checkRemitanceVAS,
     * which takes the same request type.
     */
    fun checkRemmitance(
        request: CheckRemittanceRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.checkRemmitance(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the DeleteBeneficiaryRequest unchanged to the deleteBeneficiary endpoint.
     */
    fun deleteBeneficiary(
        request: DeleteBeneficiaryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.deleteBeneficiary(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the GetBankingPartnersRequest unchanged to the getBankingPartners endpoint.
     */
    fun getBankingPartners(
        request: GetBankingPartnersRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBankingPartners(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the GetBeniciariesRequest to the getBeneficiary endpoint.
     */
    fun getBeneficiary(
        request: GetBeniciariesRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBeneficiary(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the GetBeneficiariesCountryRequest to the getBeneficiaryCountry endpoint.
     */
    fun getBeneficiaryCountry(
        request: GetBeneficiariesCountryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBeneficiaryCountry(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends a GetBeneficiaryByIdRequest to getBillPaymentsBeneficiaryById. Its request type comes
     * from the model package rather than network.request.
     */
    fun getBillPaymentsBeneficiaryById(
        request: GetBeneficiaryByIdRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBillPaymentsBeneficiaryById(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends a BillBeneficiaryRequest to getBillPaymentsBeneficiaryList. Like the by-id lookup, its
     * request type is imported from the model package.
     */
    fun getBillPaymentsBeneficiaryList(
        request: BillBeneficiaryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBillPaymentsBeneficiaryList(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * The public name getCountriesWs differs from the endpoint it calls, which is getCountries.
     */
    fun getCountriesWs(request: GetCountriesRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getCountries(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the GetEnquiriesRequest to the getEnquires endpoint.
     */
    fun getEnquires(request: GetEnquiriesRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getEnquires(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the FxServiceRequest unchanged to the getFxServiceOffers endpoint.
     */
    fun getFxServiceOffers(request: FxServiceRequest,
                           callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getFxServiceOffers(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the PaymentUrlRequest to the getPaymentUrl endpoint and delivers its wrapped result on
     * the main thread.
     */
    fun getPaymentUrl(request: PaymentUrlRequest,
                      callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getPaymentUrl(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the GetRegisteredPartnerRequest to the getRegisteredPartners endpoint.
     */
    fun getRegisteredPartners(request: GetRegisteredPartnerRequest,
                              callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getRegisteredPartners(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the TransactionRequest to the getTransaction endpoint.
     */
    fun getTransaction(request: TransactionRequest,
                       callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getTransaction(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Unlike most methods here, this one takes no typed request. The caller's String-to-String
     * HashMap is passed as is to makeSyncApiCall, so the caller chooses its keys.
     */
    fun makeSyncApiCall(localHashMap: HashMap<String, String>,
                        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            // The same HashMap instance the caller supplied is passed to the endpoint while the
            // coroutine runs on the IO dispatcher.
            val apiResult = getResult { rt.makeSyncApiCall(localHashMap) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Like makeSyncApiCall, this passes a caller-built String-to-String HashMap directly to the
     * registerGcm endpoint.
     */
    fun registerGcm(localHashMap: HashMap<String, String>,
                    callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.registerGcm(localHashMap) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * The endpoint address comes from an HPUrlLinks.HP_LINKS value rather than a request body, and
     * the basicAuth and version strings are passed along unchanged.
     */
    fun requestChatAgentGroup(url: HPUrlLinks.HP_LINKS, basicAuth: String,
                              version: String,callback: RemitResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            // url.toString() turns the HP_LINKS value into the String the endpoint receives, so
            // that string comes from however HP_LINKS implements toString.
            val apiResult = getResult { rt.requestChatAgentGroup(url.toString(), basicAuth, version) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the ResendRequest to the resendOtp endpoint.
     */
    fun resendOtp(request: ResendRequest,
                  callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.resendOtp(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the CallMeRequest unchanged to the sendCallMeRequest endpoint.
     */
    fun sendCallMeRequest(request: CallMeRequest,
                          callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.sendCallMeRequest(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the AddEnquieryRequest to the sendEnquiery endpoint.
     */
    fun sendEnquiery(request: AddEnquieryRequest,
                     callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.sendEnquiery(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the SendEmailRequest to the sendInvoiceEmail endpoint and delivers the wrapped result
     * on the main thread.
     */
    fun sendInvoiceEmail(request: SendEmailRequest,
                         callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.sendInvoiceEmail(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Builds an optional file part from request.uri and then sends prefs, that part, the map and
     * the request model to the uploadSofDoc endpoint. context is used here only to construct
     * Prefs.
     */
    fun uploadSofDoc(map: HashMap<String, String>, request: UploadDocModel, mimType:
        String, context: Context, callback: RemitResultCallback) {
        // Prefs is created on the calling thread, before the coroutine starts, and the same
        // instance is later handed to the endpoint call.
        val prefs = Prefs(context)
        var file: File
        var imgFileBody: RequestBody
        // This stays null unless the check below passes, and a null part is still passed to the
        // endpoint, so a request with no file goes out without one.
        var imgFilePart: MultipartBody.Part? = null
        // Both a null uri and an empty one, such as "" with length 0, skip building the part.
        if (request.uri != null && request.uri?.length!! > 0) {
            // The uri string is used directly as a filesystem path for java.io.File, not parsed as
            // a URI.
            file = File(request.uri)
            // The body's media type is always set to image/jpeg here. OkHttp reads the file
            // contents when the request is written, not at this line.
            imgFileBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
            // The part uses the form field name upload_file and only the file's last path segment
            // as its filename, so a path ending in /doc.jpg gives the name doc.jpg.
            imgFilePart = MultipartBody.Part.createFormData(
                "upload_file", file.getName(), imgFileBody
            )
        }

        // From here the upload follows the same IO-then-Main sequence as the other methods,
        // capturing prefs and imgFilePart from above.
        CoroutineScope(Dispatchers.IO).launch {
            val rt = death.getHelloRemittanceClient()
                .build()
                .create(RemittanceApi::class.java)
            // The endpoint receives four values: prefs, the possibly null imgFilePart, the
            // caller's map and the UploadDocModel.
            val apiResult = getResult { rt.uploadSofDoc(prefs, imgFilePart, map, request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Every method in RemitRepo reports through this single-method interface, and it is always
     * invoked from within withContext(Dispatchers.Main).
     */
    interface RemitResultCallback {
        /**
         * The result is a nullable ApiResult with a star-projected type, so implementers must
         * handle null and cast the payload themselves.
         */
        fun onResult(result: ApiResult<*>?): Unit

    }


}
