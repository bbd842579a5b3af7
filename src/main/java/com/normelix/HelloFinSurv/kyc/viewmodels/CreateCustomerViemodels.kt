/*
 * Drives a sign-up flow: it keeps a six-slot map of KYC images and one shared SignUpModelUL, turns
 * user actions into repository calls, and posts their results to LiveData for the UI. Each network
 * action first fetches an access token, and only on success does it launch the follow-up call (OTP
 * send, regular creation or ultra-light creation) as a new coroutine from inside the token
 * collector. sendOtp, verifyOtp and createUltralight raise a shared loading flag. It is cleared
 * inside result branches or by a completion handler on the follow-up job. The opt-in on this line
 * is needed for the two-flag invokeOnCompletion overload used below.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.normelix.HelloFinSurv.kyc.viewmodels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.kyc.model.IdType
import com.normelix.HelloFinSurv.kyc.model.KycImageData
import com.normelix.HelloFinSurv.kyc.model.SignUpModelUL
import com.normelix.HelloFinSurv.kyc.repo.CreateCustomerRepo
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.HgCustomerResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.CancellationException

class CreateCustomerViemodels : ViewModel() {
    // LiveData for managing UI state
    private val idTypesLiveData = SingleLiveEvent<List<IdType>>()
    /**
     * Shared by every network action in this class, and read by the UI through loadingState.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the outcome of whichever step ends the sendOtp chain: the token fetch on failure,
     * otherwise generateOtp.
     */
    private val sendOtpResultLiveData = SingleLiveEvent<ApiResult<Any>>()
    private val verifyOtpResultLiveData = SingleLiveEvent<ApiResult<Any>>()
    /**
     * Fed by createUltralight on token failure and by ultraLightCustomer otherwise, and read
     * through ultraLightResult.
     */
    private val ultraLightResultLiveData = SingleLiveEvent<ApiResult<Any>>()
    private val signatureSavedLiveData = SingleLiveEvent<Boolean>()
    /**
     * Fed by createCustomer on token failure and by createRegularCustomer otherwise, and read
     * through regularCustomerResultLive.
     */
    private val regularCustomerResultLiveData = SingleLiveEvent<ApiResult<Any>>()
    /**
     * Changes only through setSignatureDone, because saveSignature never touches it.
     */
    private var isSignatureDone = false
    private var isUltraLightFlow = false

    // Storage for KYC images: the live map, not a copy. Edits made by callers change what
    // createRegularCustomer counts and saves.
    val kycImages = mutableMapOf<Int, KycImageData>()
    /**
     * Declared lateinit but assigned in init, so it is set once construction finishes; the OTP and
     * create calls read its fields, so callers must fill them first.
     */
    lateinit var signUpModel: SignUpModelUL

    /**
     * Every repository call in this class goes through this one instance.
     */
    private val createCustomerRepo: CreateCustomerRepo = CreateCustomerRepo(
         CustomerApplication.getInstance()
    )

    init {
        signUpModel = SignUpModelUL()
        // Initialize image indices and set operation types for 6 items
        for (index in 0..5) {
            // createRegularCustomer counts keys 0..3 as ID photos, isSelfieTaken checks key 4, and
            // saveSignature fills key 5.
            kycImages[index] = KycImageData().apply {
                operation_type = "CUSTOMER_SELF_SIGN_UP"
            }
        }
    }

    val ultraLightResult: LiveData<ApiResult<Any>> get() = ultraLightResultLiveData
    val verifyOtpResult: LiveData<ApiResult<Any>> get() = verifyOtpResultLiveData

    fun isSignatureDone(): Boolean {
        return isSignatureDone
    }

    fun isUltraLightFlow(): Boolean {
        return isUltraLightFlow
    }

    /**
     * The view is drawn on the calling thread before the coroutine starts, and only the file write
     * runs on IO. The bitmap must be mutable, or the Canvas constructor throws, and its size
     * decides how much of the view is captured.
     */
    fun saveSignature(bitmap: Bitmap, view: View) {
        val cs = Canvas(bitmap)
        view.draw(cs)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val date = Calendar.getInstance()
                // Packs the date as yyyyMMdd digits; Calendar.MONTH is zero-based, hence the +1.
                val dateValue =
                    (date[Calendar.YEAR] * 10000 + (date[Calendar.MONTH] + 1) * 100 + date[Calendar.DAY_OF_MONTH]).toString()
                val time = Calendar.getInstance()
                // Uses the same packing for the time, with no zero padding for the hour: 14:03:09
                // gives 140309, while 09:05:07 gives 90507.
                val timeValue =
                    (time[Calendar.HOUR_OF_DAY] * 10000 + time[Calendar.MINUTE] * 100 + time[Calendar.SECOND]).toString()
                // The random fraction makes names distinct in practice even within one second,
                // e.g. the date digits followed by _140309_0.731signature.jpg.
                val dateTime = dateValue + "_" + timeValue + "_" + Math.random() + "signature.jpg"
                val file =
                    File(CustomerApplication.getInstance().cacheDir, File.separator + dateTime)
                val path = file.absolutePath
                val outputStream = ByteArrayOutputStream()
                // Compresses at full JPEG quality into memory first and writes it in a single
                // call; use closes the file stream even if write throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                FileOutputStream(file).use { opStream ->
                    opStream.write(outputStream.toByteArray())
                }
                // Slot 5 is updated on the main thread before true is posted.
                withContext(Dispatchers.Main) {
                    kycImages[5]!!.image_uri = path // to add it for creating users
                    kycImages[5]!!.is_signature = true
                }
                signatureSavedLiveData.postValue(true)
            } catch (e: IOException) {
                e.printStackTrace()
                signatureSavedLiveData.postValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
                signatureSavedLiveData.postValue(false)
            }
        }
    }

    fun setSignatureDone(signatureDone: Boolean) {
        isSignatureDone = signatureDone
    }


    fun setUltraLightFlow(ultraLightFlow: Boolean) {
        isUltraLightFlow = ultraLightFlow
    }

    /**
     * Cancellation errors are not forwarded, while other errors and successes are, and both
     * branches clear loading.
     */
    fun verifyOtp(otp: String) {
        loadingLiveData.postValue(true)
        val job = viewModelScope.launch(Dispatchers.IO) {
            val phoneNumber = signUpModel.cellPhoneNumber
            // The phone number comes from signUpModel, so it must be set before this is called.
            createCustomerRepo.verifyOtp(
                phoneNumber, otp
            ).collect { result ->
                when (result) {
                    is ApiResult.Error -> {
                        loadingLiveData.postValue(false)
                        if (result.exception !is ApiErrors.CoRoutineCancelException) {
                            verifyOtpResultLiveData.postValue(result)
                        }
                    }

                    is ApiResult.Success -> {
                        loadingLiveData.postValue(false)
                        verifyOtpResultLiveData.postValue(result)
                    }
                }
            }
        }
        // Runs once the job has fully completed, whether normally, by failure or after
        // cancellation, and runs at once if the job already finished, so loading is cleared even
        // when the flow emits nothing.
        job.invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
            loadingLiveData.postValue(false)

        }
    }

    /**
     * Only a successful token fetch leads to createRegularCustomer. A token error other than
     * cancellation is replaced by a fixed-message error and clears loading, and this method does
     * not raise loading itself.
     */
    fun createCustomer() {
        viewModelScope.launch(Dispatchers.IO) {
            createCustomerRepo.getAccessToken().collect { result ->
                when (result) {
                    is ApiResult.Error -> {
                        if (result.exception !is CancellationException) {
                            regularCustomerResultLiveData.postValue(
                                ApiResult.Error(
                                    Throwable(),
                                    "User can not be created now,Please try again later"
                                )
                            )
                            loadingLiveData.postValue(false)
                        }
                    }

                    is ApiResult.Success -> {
                        // Starts a separate job, and this collector does not wait for it.
                        createRegularCustomer()
                    }
                }

            }
        }
    }

    private fun createRegularCustomer() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            // Only keys 0..3 with a non-empty image_uri are counted: if slots 0, 2, 4 and 5 hold
            // images, the count is 2 and "2" is sent.
            var imagesUploaded = 0
            kycImages.forEach { (index, imageData) ->
                if (!imageData.image_uri.isNullOrEmpty() && index < 4) {
                    imagesUploaded++
                }
            }
            var idType: IdType? = null;
            // Keeps the last value the flow emits; if the flow emits nothing, idType stays null.
            createCustomerRepo.getIdTypeByCategory(signUpModel.idType.category).collect {
                idType = it
            }

            // A missing id type ends the job with error code 4001, and the completion handler
            // below still clears loading.
            idType ?: run {
                regularCustomerResultLiveData.postValue(
                    ApiResult.Error(
                        Throwable(),
                        null,
                        ErrorResponse(4001, "Please try again later")
                    )
                )
                return@launch
            }

            // The !! holds because the null case returned above.
            createCustomerRepo.createCustomer(
                signUpModel,
                imagesUploaded.toString(),
                idType!!
            ).collect { result ->

                when (result) {
                    is ApiResult.Error -> {
                        if (result.exception !is CancellationException) {
                            regularCustomerResultLiveData.postValue(result)
                        }
                    }

                    is ApiResult.Success -> {
                        val data = result.data
                        if (data is HgCustomerResponse) {
                            // Image saving runs in a new scope not tied to viewModelScope, so
                            // clearing the ViewModel does not cancel it, and success is posted
                            // without waiting for it.
                            CoroutineScope(Dispatchers.IO).launch {
                                createCustomerRepo.saveKycImages(
                                    kycImages.values.toList(), data.localId, data.hgId
                                )
                            }
                            regularCustomerResultLiveData.postValue(ApiResult.Success(data, 200))
                        } else {
                            // A success whose data is not an HgCustomerResponse is reported as the
                            // same 4001 error.
                            regularCustomerResultLiveData.postValue(
                                ApiResult.Error(
                                    Throwable(), null, ErrorResponse(4001, "Please try again later")
                                )
                            )
                        }
                    }
                }
            }
        }
        job.invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Follows the same token-then-create chain as createCustomer, but for the ultra-light path,
     * and it raises loading itself.
     */
    fun createUltralight() {
        loadingLiveData.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            createCustomerRepo.getAccessToken().collect { result ->
                when (result) {
                    is ApiResult.Error -> {
                        if (result.exception !is CancellationException) {
                            ultraLightResultLiveData.postValue(
                                ApiResult.Error(
                                    Throwable(),
                                    "User can not be created now,Please try again later"
                                )
                            )
                            loadingLiveData.postValue(false)
                        }
                    }

                    is ApiResult.Success -> {
                        ultraLightCustomer()
                    }
                }
            }
        }
    }

    private fun ultraLightCustomer() {
        val job = viewModelScope.launch(Dispatchers.IO) {

            // On error, loading is left to the completion handler below; on success, it is cleared
            // at once.
            createCustomerRepo.createLiteCustomer(signUpModel).collect { result ->
                when (result) {
                    is ApiResult.Error -> {
                        if (result.exception !is CancellationException) {
                            ultraLightResultLiveData.postValue(result)
                        }
                    }

                    is ApiResult.Success -> {
                        loadingLiveData.postValue(false)
                        ultraLightResultLiveData.postValue(result)
                    }
                }

            }
        }
        job.invokeOnCompletion(onCancelling = false, invokeImmediately = true) {
            loadingLiveData.postValue(false)
        }

    }

    /**
     * Unlike createCustomer, a failed token fetch forwards the repository's own error instead of a
     * fixed message.
     */
    fun sendOtp(phoneNUmber: String, idNumber: String, idType: String) {
        loadingLiveData.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            createCustomerRepo.getAccessToken().collect { result ->
                when (result) {
                    is ApiResult.Error -> {
                        if (result.exception !is CancellationException) {
                            sendOtpResultLiveData.postValue(result)
                            loadingLiveData.postValue(false)
                        }

                    }

                    is ApiResult.Success -> {
                        sendSmsToPhoneNumber(phoneNUmber, idNumber, idType)
                    }
                }

            }
        }
    }

    /**
     * This job has no completion handler, so loading is cleared in each result branch, including
     * for the cancellation error that is not forwarded.
     */
    private fun sendSmsToPhoneNumber(
        phoneNUmber: String, idNumber: String, idType: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createCustomerRepo.generateOtp(phoneNUmber, idNumber, idType)
                .collect { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            loadingLiveData.postValue(false)

                            if (result.exception !is ApiErrors.CoRoutineCancelException) {
                                sendOtpResultLiveData.postValue(result)
                            }
                        }

                        is ApiResult.Success -> {
                            loadingLiveData.postValue(false)

                            sendOtpResultLiveData.postValue(result)
                        }
                    }
                }
        }
    }


    // Public methods to expose LiveData to UI
    val regularCustomerResultLive: LiveData<ApiResult<Any>> get() = regularCustomerResultLiveData

    val sendOtpResultLive: LiveData<ApiResult<Any>> get() = sendOtpResultLiveData

    /**
     * Returns the same object that fetchIdTypes posts into, so it can be observed before or after
     * fetching.
     */
    fun getIdTypes(): LiveData<List<IdType>> = idTypesLiveData

    /**
     * Runs outside viewModelScope, so it is not cancelled with the ViewModel; every emitted list
     * is posted in turn.
     */
    fun fetchIdTypes() {
        CoroutineScope(Dispatchers.IO).launch {
            createCustomerRepo.getUltraLightIdType().collect { idTypes ->
                idTypesLiveData.postValue(idTypes)
            }
        }
    }

    /** True once an image is stored under any ID photo key (0..3). */
    fun isPhotoTaken(): Boolean = kycImages.any { (index, imageData) -> index < 4 && !imageData.image_uri.isNullOrEmpty() }

    /**
     * Returns false when slot 4 is absent or its uri is null or empty.
     */
    fun isSelfieTaken(): Boolean = !kycImages[4]?.image_uri.isNullOrEmpty()

    // Function to parse error response
    fun parseErrorResponse(response: String): ApiResult.Error {
        // Returns an error carrying the parsed ErrorResponse when the body matches one of three
        // field patterns. A body that fails to parse, parses to null or matches none ends in the
        // catch, which returns a JsonSyntaxException error with the raw text as errorBody.
        val gson = Gson()
        val errorType = object : TypeToken<ErrorResponse>() {}.type

        try {
            val errorResponse = gson.fromJson<ErrorResponse>(response, errorType)
            when {
                // First pattern: a code other than -1 with a non-empty responseDetail.
                errorResponse != null && errorResponse.responseCode != -1 && !errorResponse.responseDetail.isNullOrEmpty() -> return ApiResult.Error(
                    ApiErrors.UnHandledException("Unhandled Exception"), null, errorResponse
                )

                // Second pattern: the alternate code and detail fields, with the code tested
                // through its string form.
                errorResponse != null && errorResponse.responseCodeTypeTwo.toString()
                    .isNotEmpty() && !errorResponse.responseDetaiTypeTwo.isNullOrBlank() -> return ApiResult.Error(
                    ApiErrors.UnHandledException("Unhandled Exception"), null, errorResponse
                )

                // Third pattern: a code other than -1 with a non-blank resolvedDetail.
                errorResponse != null && errorResponse.responseCode != -1 && !errorResponse.resolvedDetail.isNullOrBlank() -> return ApiResult.Error(
                    ApiErrors.UnHandledException("Unhandled Exception"), null, errorResponse
                )

                else -> throw NullPointerException()
            }
        } catch (e: Exception) {
            // The NullPointerException thrown for an unmatched body lands here too, so it is
            // logged the same way as a parse failure.
            Timber.e("Failed to  parse JSON Exception " + e.message)
            return ApiResult.Error(
                exception = ApiErrors.JsonSyntaxException("JsonSyntaxException Exception"),
                errorBody = response
            )
        }
    }

    val loadingState: LiveData<Boolean> get() = loadingLiveData

    /**
     * Receives true after slot 5 has been updated, or false when saving throws.
     */
    val signatureSaved: LiveData<Boolean> get() = signatureSavedLiveData
}
