/*
 * Wraps the remittance, beneficiary, OTP, enquiry, voucher and document-upload calls of
 * RemittanceApi in callback-style methods. Each non-suspend method starts its own coroutine on
 * Dispatchers.IO, creates a RemittanceApi proxy, and runs the call through getResult to get an
 * ApiResult. It then switches to Dispatchers.Main and passes that result to the caller's
 * RemitResultCallback. No state is shared between calls: every call builds its own CoroutineScope
 * and its own API proxy. File upload takes two steps: the non-suspend uploadSofDoc builds the
 * multipart file part, then the suspend overload creates an authenticated service from token
 * values held in Prefs.
 */
package com.normelix.HelloFinSurv.repository

import android.content.Context
import com.normelix.HelloFinSurv.asynctasks.HPUrlLinks
import com.normelix.HelloFinSurv.model.BillBeneficiaryRequest
import com.normelix.HelloFinSurv.model.GetBeneficiaryByIdRequest
import com.normelix.HelloFinSurv.model.UploadDocModel
import com.normelix.HelloFinSurv.network.ApiClientFactory
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import com.normelix.HelloFinSurv.network.RetrofitClient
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no fields, so one instance can serve many concurrent calls. The CoroutineScope each method
 * creates is neither stored nor cancelled here, so a request keeps running and its callback still
 * fires after the caller has moved on.
 */
class RemitRepo: BaseDataResponse() {

    /**
     * Uses the Retrofit from getRetrofit() directly, as do sendEnquiry and sendInvoiceEmail. Most
     * later methods first copy it through newBuilder().build(). The callback is called only after
     * the request has finished.
     */
    fun sendCallMeRequest(
        request: CallMeRequest,
        callback: RemitResultCallback
    ) {
        // Declared outside the coroutine and captured by it. It is always assigned from getResult
        // before the callback reads it, so this initial null never reaches onResult.
        var response: ApiResult<*>? = null
        CoroutineScope(Dispatchers.IO).launch {
            // A new RemittanceApi proxy is created on every call, and nothing is cached on the
            // repository between requests.
            val rt = RetrofitClient.getRetrofit().create(
                RemittanceApi::class.java
            )
            response =
                getResult { rt.callMe(request) }
            // deliver the result on the main thread
            withContext(Dispatchers.Main) {
                // onResult runs on the main thread. It may update the UI, but it must not block,
                // because it holds up the main dispatcher.
                callback.onResult(response)
            }
        }
    }

    /**
     * Same flow as sendCallMeRequest, with the AddEnquieryRequest sent through addEnquiry.
     */
    fun sendEnquiry(
        request: AddEnquieryRequest,
        callback: RemitResultCallback
    ) {
        var response: ApiResult<*>? = null
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().create(
                RemittanceApi::class.java
            )
            response =
                getResult { rt.addEnquiry(request) }
            withContext(Dispatchers.Main) {
                callback.onResult(response)
            }
        }
    }

    /**
     * Same flow as sendCallMeRequest, with the SendEmailRequest sent through emailInvoice.
     */
    fun sendInvoiceEmail(
        request: SendEmailRequest,
        callback: RemitResultCallback
    ) {
        var response: ApiResult<*>? = null
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().create(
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
     * Must be called from a coroutine. It does not switch to IO itself, so the caller's dispatcher
     * decides where the network call runs; the non-suspend overload below launches it on
     * Dispatchers.IO. It moves to Main only to deliver the result.
     */
    suspend fun uploadSofDoc(
        pref: Prefs,
        body: MultipartBody.Part?,
        map: HashMap<String, String>,
        request: UploadDocModel,
        callback: RemitResultCallback
    ) {

        // The header value is the token type and the authorization token joined by one space. For
        // example, values T and X give "T X". The result is passed as the credential to
        // createAuthenticatedService.
        val rt: RemittanceApi = ApiClientFactory().createAuthenticatedService(
            RemittanceApi::class.java,
            "${pref.getTokenType()} ${pref.getAuthorizationToken()}"
        )
        val response = getResult {
            // The !! means fkHelloDocTypeID must be in the map, or a NullPointerException is
            // thrown inside this block. fkHelloDocSubTypeID may be null. body is null when no file
            // was chosen. "CustomerApp" is sent as a fixed value with every upload, next to the
            // hgId, IMEI and access token read from Prefs.
            rt.uploadCustomerFiles(
                pref.getHgId(),
                body, map.get("fkHelloDocTypeID")!!,
                map.get("fkHelloDocSubTypeID"),
                pref.getIMEI(), pref.getAccessToken(), request.clientID, "CustomerApp", request.amount
            )
        }
        // The switch to Main happens only after getResult returns, so the callback always sees the
        // finished response.
        withContext(Dispatchers.Main) {
            callback.onResult(response)
        }
    }

    /**
     * The only method that takes a ResultCallback. Because that interface extends
     * RemitResultCallback, the callback receives the same kind of ApiResult as every other method.
     */
    fun verifyOtp(
        otpRequest: VerifyOtpRequest,
        callback: ResultCallback,
    ) {
        var response: ApiResult<*>? = null

        CoroutineScope(Dispatchers.IO).launch {
            val remitApi =
                RetrofitClient.getRetrofit().create(RemittanceApi::class.java)

            response = getResult {
                remitApi.verifyOtp(otpRequest)
            }

            // Deliver the result on the main thread
            withContext(Dispatchers.Main){
                callback.onResult(
                    response
                )
            }
        }
    }

    /**
     * From here on, each method keeps its ApiResult in a local val inside the coroutine instead of
     * an outer var. The callback receives the same result either way.
     */
    fun userLogin(
        loginRequest: UserLoginRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The client is built from RetrofitClient's Retrofit and a new RemittanceApi instance is
            // created on every call. No instance is shared between requests.
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.login(loginRequest) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Same flow as userLogin, with the AddCredentialsRequest sent through addCredentials.
     */
    fun addCredentials(
        request: AddCredentialsRequest,
        callback: RemitResultCallback
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            // newBuilder().build() produces a Retrofit with the same settings as the one from
            // getRetrofit(). Every method from userLogin on uses this form before creating the
            // proxy.
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult {
                rt.addCredentials(request)
            }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Same flow as userLogin, with the request sent through addBeneficiary.
     */
    fun addRecipient(
        request: AddBeneficiaryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.addBeneficiary(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Both endpoints receive the same AddRemittanceRequest. Only isVasTrans decides
     * which one is called.
     */
    fun addTransaction(
        request: AddRemittanceRequest, isVasTrans: Boolean,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            // VAS (bill payment) transactions go to their own endpoint
            val apiResult = getResult {
                if (isVasTrans) rt.addTransactionVas(request)
                else rt.addTransaction(request)
            }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Same flow as userLogin, with the VoucherRequest sent through submitVoucher.
     */
    fun applyVouchers(
        request: VoucherRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.submitVoucher(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Takes the same CheckRemittanceRequest type as checkRemittance. Here the VAS endpoint is
     * chosen by which method the caller invokes, not by a flag as in addTransaction.
     */
    fun checkRemitanceVas(
        request: CheckRemittanceRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.checkRemittanceVas(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Standard counterpart of checkRemitanceVas, sending the request through checkRemittance.
     */
    fun checkRemittance(
        request: CheckRemittanceRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.checkRemittance(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Same flow as userLogin, with the request sent through deleteBeneficiary.
     */
    fun deleteBeneficiary(
        request: DeleteBeneficiaryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.deleteBeneficiary(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    fun getBankingPartners(
        request: GetBankingPartnersRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBankingPartners(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Calls getBeneficiaries with the GetBeniciariesRequest; the country-filtered variant is
     * getBeneficiaryCountry below.
     */
    fun getBeneficiary(
        request: GetBeniciariesRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBeneficiaries(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    fun getBeneficiaryCountry(
        request: GetBeneficiariesCountryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getCountryBeneficiaries(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Fetches a single bill-payment beneficiary through getBeneficiaryById.
     * getBillPaymentsBeneficiaryList below fetches the whole list through getBillBeneficiaries.
     */
    fun getBillPaymentsBeneficiaryById(
        request: GetBeneficiaryByIdRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBeneficiaryById(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    fun getBillPaymentsBeneficiaryList(
        request: BillBeneficiaryRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getBillBeneficiaries(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    fun getCountries(request: GetCountriesRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getCountries(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    fun getEnquiries(request: GetEnquiriesRequest,
        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getEnquiries(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the FxServiceRequest through getFxOffer and returns the offers in the ApiResult.
     */
    fun getFxServiceOffers(request: FxServiceRequest,
                           callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getFxOffer(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Sends the PaymentUrlRequest through getPaymentLink and hands back whatever that endpoint
     * returns.
     */
    fun getPaymentUrl(request: PaymentUrlRequest,
                      callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getPaymentLink(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * The call made is getAllPartnerFxRates, with the GetRegisteredPartnerRequest passed
     * unchanged.
     */
    fun getRegisteredPartner(request: GetRegisteredPartnerRequest,
                              callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getAllPartnerFxRates(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    fun getTransaction(request: TransactionRequest,
                       callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.getTransactions(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * The caller's map is sent as it stands, with no copy. It is read on the IO thread when the
     * request is built, so the caller should not change it until the callback runs.
     */
    fun makeSyncApiCall(localHashMap: HashMap<String, String>,
                        callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.syncCustomerApp(localHashMap) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Same rule as makeSyncApiCall: the map goes to registerGcm by reference and is read later on
     * the IO thread.
     */
    fun registerGcm(localHashMap: HashMap<String, String>,
                    callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.registerGcm(localHashMap) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * The link's url is what the request receives, and the link's method picks GET or POST.
     * basicAuth and version are forwarded unchanged.
     */
    fun requestChatAgentGroup(url: HPUrlLinks.HP_LINKS, basicAuth: String,
                              version: String,callback: RemitResultCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            // Any method other than HP_METHODS.GET goes to fetchGroupsByUrl, not only POST. Only
            // GET uses fetchGroups. Both receive the same url, basicAuth and version.
            val apiResult = getResult { if (url.method != HPUrlLinks.HP_METHODS.GET) rt.fetchGroupsByUrl(url.url, basicAuth, version) else rt.fetchGroups(url.url, basicAuth, version) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Same flow as userLogin, with the ResendRequest sent through sendOtp.
     */
    fun resendOtp(request: ResendRequest,
                  callback: RemitResultCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val rt = RetrofitClient.getRetrofit().newBuilder()
                .build()
                .create(RemittanceApi::class.java)
            val apiResult = getResult { rt.sendOtp(request) }
            withContext(Dispatchers.Main) { callback.onResult(apiResult) }
        }
    }

    /**
     * Prepares the optional file part on the calling thread, then runs the suspend overload on
     * Dispatchers.IO, which delivers the result to callback on the main thread.
     */
    fun uploadSofDoc(map: HashMap<String, String>, request: UploadDocModel, mimType:
        String, context: Context, callback: RemitResultCallback) {
        // Prefs is built from context before the coroutine starts and is passed down to supply the
        // token, hgId, IMEI and access token.
        val prefs = Prefs(context)
        var file: File
        var imgFileBody: RequestBody
        // Stays null when request.uri is null or empty. In that case the upload is still sent,
        // with no file part.
        var imgFilePart: MultipartBody.Part? = null
        // The null test runs first, so the !! on length is reached only for a non-null uri. For
        // example, a uri of "" has length 0 and skips the block.
        if (request.uri != null && request.uri?.length!! > 0) {
            // The uri string is treated as a file system path by File. It is not parsed as a
            // content URI.
            file = File(request.uri)
            // The body reads the file only when OkHttp writes the request, so the file must still
            // exist when the coroutine sends it. The media type is always image/jpeg.
            imgFileBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // The form field is named upload_file, and the part's file name is the last path
            // segment. For example, /data/x/scan.jpg gives scan.jpg.
            imgFilePart = MultipartBody.Part.createFormData(
                "upload_file", file.getName(), imgFileBody
            )
        }

        // The call is wrapped in a new IO scope, so this method returns at once and the suspend
        // overload runs in the background.
        CoroutineScope(Dispatchers.IO).launch {
            uploadSofDoc(prefs, imgFilePart, map, request, callback)
        }
    }

    /**
     * A narrower callback type used only by verifyOtp. It adds nothing to RemitResultCallback, so
     * any ResultCallback can also be passed to the other methods.
     */
    interface ResultCallback : RemitResultCallback {
        override fun onResult(result: ApiResult<*>?)
    }

    /**
     * The one callback shape shared by all methods. result is nullable in the signature, so
     * implementations have to handle null.
     */
    interface RemitResultCallback {
        fun onResult(result: ApiResult<*>?): Unit

    }


}
