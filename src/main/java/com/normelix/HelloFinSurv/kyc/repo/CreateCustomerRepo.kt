/*
 * Builds KYC sign-up and OTP requests, sends them through a Retrofit KycApi service, and returns
 * each round trip as a cold Flow that emits Loading first and then the result of getResult. The
 * createCustomer, createLiteCustomer, generateOtp and verifyOtp calls all send
 * prefs.authTokenForKyc, which getAccessToken writes as "<tokenType> <accessToken>", so a token
 * request has to complete before those flows are collected. ID types and captured images go to the
 * local ConsumerDatabaseHelper instead of the network. Some error branches pass failures through
 * unchanged, while others replace them with a generic UserCanNotBeCreatedError or a parsed
 * KycCustomErrorBody.
 */
package com.normelix.HelloFinSurv.kyc.repo

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper
import com.normelix.HelloFinSurv.kyc.model.IdType
import com.normelix.HelloFinSurv.kyc.model.KycImageData
import com.normelix.HelloFinSurv.kyc.model.SendOtpRequest
import com.normelix.HelloFinSurv.kyc.model.SignUpModelUL
import com.normelix.HelloFinSurv.model.AuthorizationResponse
import com.normelix.HelloFinSurv.model.CustomErrorBody
import com.normelix.HelloFinSurv.model.UploadCustomerInformation
import com.normelix.HelloFinSurv.model.VerifyOTPResponse
import com.normelix.HelloFinSurv.model.VerifyOtpRequest
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.KycApi
import com.normelix.HelloFinSurv.network.RetrofitClient
import com.normelix.HelloFinSurv.network.request.CustomerInfoRequest
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.util.ConstantsFile
import com.normelix.HelloFinSurv.util.Prefs
import com.normelix.HelloFinSurv.util.Util
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.random.Random

class CreateCustomerRepo(context: Context) : BaseDataResponse() {

    /**
     * One service instance is created per repository and shared by every flow it returns.
     */
    private val apiService: KycApi =
        RetrofitClient.getRetrofit().create(KycApi::class.java)
    private val prefs: Prefs = Prefs(context)
    /**
     * Assigned once in init and then copied into each request, so a repository keeps the version
     * it read at construction.
     */
    private var appVersion: String = ""
    private val dbHelper: ConsumerDatabaseHelper

    init {
        appVersion = prefs.getAppVersion(context)
        dbHelper = ConsumerDatabaseHelper.getInstance(context)
        Util.readImei(context)
    }

    fun createCustomer(
        signUpModelUL: SignUpModelUL,
        imageListSize: String,
        idType: IdType,
    ): Flow<ApiResult<Any>> {

        // The flow is cold: nothing is sent until it is collected, and each collection builds a
        // new request and calls the API again.
        return flow<ApiResult<Any>> {
            emit(ApiResult.Loading())

            val data = UploadCustomerInformation().apply {

                customerMsisdn = signUpModelUL.cellPhoneNumber
                appVersion = this@CreateCustomerRepo.appVersion
                customerStreetNo = signUpModelUL.streetNumber
                latitude = signUpModelUL.latitude
                channel = "CustomerApp"
                customerCity = signUpModelUL.cityName
                customerSuburb = signUpModelUL.suburbName
                Source = prefs.imei
                numberOfImagesCaptured = imageListSize
                customerSurname = signUpModelUL.lastName
                countryOfBirth = signUpModelUL.countryOfBirth.id
                customerEmail = signUpModelUL.emailAddress
                customerIdType = idType.id.toString()
                customerStreetName = signUpModelUL.streetName
                longitude = signUpModelUL.longitude
                // Random.nextInt's upper bound is exclusive, so this is a new value from 0 to 99
                // on every collection, and two submissions can get the same value.
                customerLocalid = Random.nextInt(0, 100).toString()
                customerProvinces = signUpModelUL.provinceName
                // The same mIdTypeValue is also sent as customerForeignIdnumber below, so both
                // fields always carry identical text.
                customerIdnumber = signUpModelUL.mIdTypeValue
                customerName = signUpModelUL.firstName
                customerSecondaryMsisdn = signUpModelUL.alternativeNumber
                customerForeignIdnumber = signUpModelUL.mIdTypeValue
                customerSimserial = ""
                // These are the four-character string "null", not Kotlin null, so the field is
                // serialized as that text.
                customerDealerCode = "null"
                referalCode = "null"
                numberOfImagesProofCaptured = "0"
                customerPermitNo = ""
                customerNationality = signUpModelUL.nationalityCode
                customerAddressType = "1"
                // Date of birth, gender and postal code are fixed literals and are not taken from
                // signUpModelUL.
                customerDob = "2001-01-01"
                customerGender = "Male"
                customerPostalCode = "1234"
            }

            // Both branches emit the response unchanged, so a server error reaches the collector
            // with its original exception.
            when (val response =
                getResult { apiService.createCustomer(prefs.authTokenForKyc, data) }) {

                is ApiResult.Success -> {
                    emit(response)
                }
                is ApiResult.Error -> {
                    emit(response)
                }
            }
        }
    }

    fun createLiteCustomer(signUpModelUL: SignUpModelUL): Flow<ApiResult<Any>> {

        return flow<ApiResult<Any>> {
            emit(ApiResult.Loading())

            // Unlike createCustomer, the ID type comes from signUpModelUL.idType instead of a
            // parameter, and the address type is the Int 1 instead of the string "1".
            val data = CustomerInfoRequest().apply {
                setCustomerMsisdn(signUpModelUL.cellPhoneNumber)
                setCustomerIdType(signUpModelUL.idType.id)
                setCustomerName(signUpModelUL.firstName)
                setCustomerSurname(signUpModelUL.lastName)
                setCustomerIdnumber(signUpModelUL.mIdTypeValue)
                setSource(prefs.imei)
                setCustomerAddressType(1)
                setCustomerStreetNo(signUpModelUL.streetNumber)
                setCustomerStreetName(signUpModelUL.streetName)
                setCustomerPostalCode("1234")
                setCustomerProvinces(signUpModelUL.provinceName)
                setCustomerCity(signUpModelUL.cityName)
                setCustomerSuburb(signUpModelUL.suburbName)
                setAppVersion(this@CreateCustomerRepo.appVersion)
                setChannel("CustomerApp")

            }

            when (val response =
                getResult { apiService.submitSelfKyc(prefs.authTokenForKyc, data) }) {

                is ApiResult.Success -> {
                    emit(response)
                }
                is ApiResult.Error -> {

                    // Only an UnHandledException has its raw errorBody parsed. Any other error
                    // kind is replaced by the generic message, and its original exception is lost.
                    if (response.exception is ApiErrors.UnHandledException) {
                        val gson = Gson()
                        val type = object : TypeToken<CustomErrorBody>() {}.type
                        // A parse failure emits the generic error and yields null, which skips the
                        // second emit. Gson returns null for a null or empty body, which is
                        // treated as a parse failure.
                        val error: CustomErrorBody? = try {
                            // A body such as "{}" parses to a CustomErrorBody with default fields
                            // and is still emitted as KycCustomErrorBody, so an error is not
                            // required to carry any particular field.
                            gson.fromJson<CustomErrorBody>(
                                response.errorBody,
                                type
                            ) ?: throw IllegalStateException()
                        } catch (e: Exception) {
                            // Emitting from the catch block is allowed because it runs in the same
                            // flow collector coroutine.
                            emit(ApiResult.Error(ApiErrors.UserCanNotBeCreatedError(
                                "Please try again later"
                            )))
                            null
                        }

                        if (error != null) {
                            emit(ApiResult.Error(ApiErrors.KycCustomErrorBody(
                                error
                            )))
                        }
                    } else {
                        emit(ApiResult.Error(ApiErrors.UserCanNotBeCreatedError(
                            "Please try again later"
                        )))
                    }
                }
            }
        }
    }

    fun generateOtp(
        phoneNUmber: String,
        idNumber: String,
        idType: String,
    ): Flow<ApiResult<Any>> = flow {
        emit(ApiResult.Loading())
        val data = SendOtpRequest(phoneNUmber, idNumber, idType, prefs.imei)

        val response =
            getResult { apiService.generateKycOtp(prefs.authTokenForKyc, data) }
        // A second Loading is emitted after the response arrives, so a collector sees Loading
        // twice before the result.
        emit(ApiResult.Loading())

        when (response) {

            is ApiResult.Success -> {
                emit(response)
            }

            is ApiResult.Error -> {
                // This mapping is the reverse of createLiteCustomer. An UnHandledException is
                // passed through untouched, and every other error becomes the generic message.
                if (response.exception is ApiErrors.UnHandledException) {
                    emit(response)
                } else {
                    emit(ApiResult.Error(ApiErrors.UserCanNotBeCreatedError(
                        "Please try again later"
                    )))
                }
            }
        }
    }

    fun getAccessToken(): Flow<ApiResult<AuthorizationResponse>> {

        return flow<ApiResult<AuthorizationResponse>> {

            emit(ApiResult.Loading())

            when (val response = getResult {
                // The arguments are positional: a client_credentials grant with the literal "1",
                // the client secret constant, and an empty final value.
                apiService.requestToken(
                    "client_credentials",
                    "1",
                    ConstantsFile.CLIENT_SECRET,
                    ""
                )
            }) {

                is ApiResult.Success -> {

                    // If the success carries null data, nothing follows the Loading emission, and
                    // the collector just sees the flow complete without a result or error.
                    response.data?.let {
                        // Stored as "<tokenType> <accessToken>"
                        val stringBuilder = StringBuilder()
                        // For example, "Bearer" and "abc" are stored as "Bearer abc". A null
                        // tokenType with access token "abc" gives " abc", with a leading space.
                        stringBuilder.append(it.tokenType ?: "")
                            .append(" ")
                        stringBuilder.append(it.accessToken ?: "")
                        prefs.setAuthTokenForkyc(stringBuilder.toString())

                        // The emitted success always reports code 200, whatever code the original
                        // response held.
                        emit(ApiResult.Success(it, 200))
                    }
                }

                is ApiResult.Error -> {
                    emit(response)

                }
            }
        }
    }

    fun getIdTypeByCategory(category: String): Flow<IdType> {

        return flow<IdType> {
            // There is no Loading state here: the helper is queried when the flow is collected,
            // and its one value is emitted once.
            val response = dbHelper.getIdTypeByCategory(category)
            emit(response)
        }
    }

    suspend fun getUltraLightIdType(): Flow<List<IdType>> {

        return flow<List<IdType>> {
            val response = dbHelper.getUltraLiteIdTypes()
            // If the helper returns null, the !! throws NullPointerException inside the collecting
            // coroutine instead of emitting an empty list.
            emit(response!!)
        }
    }


    /**
     * The caller's KycImageData objects are modified in place before insertion, so after the call
     * they carry the key, hg_id and upload_status 0 set here.
     */
    suspend fun saveKycImages(list: List<KycImageData>, customer_primary_key: Int, hg_id: String) {
        for (kycImageData in list) {
            // TextUtils.isEmpty is true for both null and "", so images without a URI are skipped
            // and never inserted.
            if (!TextUtils.isEmpty(kycImageData.image_uri)) {
                kycImageData.customer_primary_key = customer_primary_key
                kycImageData.hg_id = hg_id
                kycImageData.channel = "CustomerApp"
                kycImageData.upload_status = 0
                kycImageData.image_type = "image/png"
                kycImageData.operation_type = "CUSTOMER_SELF_SIGN_UP"

                dbHelper.insertKycImage(kycImageData)
            }
        }
    }

    suspend fun verifyOtp(phoneNumber: String, otp: String): Flow<ApiResult<Any>> = flow {
        emit(ApiResult.Loading())
        val data = VerifyOtpRequest(phoneNumber, otp)

        when (val response =
            getResult { apiService.verifyKycOtp(prefs.authTokenForKyc, data) }) {
            is ApiResult.Success -> {
                // The cast is unchecked: data of another type, or null, throws during collection
                // instead of emitting an Error.
                val responseData = response.data as VerifyOTPResponse

                // A success whose responseCode is -9999 is turned into OtpVerificationFailed,
                // carrying responseDetail and the whole response object. Any other code is emitted
                // as the original success.
                if (responseData.responseCode == -9999) {
                    emit(
                        ApiResult.Error(
                            ApiErrors.OtpVerificationFailed(
                                responseData.responseDetail,
                                responseData
                            )
                        )
                    )
                } else {
                    emit(response)
                }
            }

            is ApiResult.Error -> {
                emit(response)
            }
        }
    }

}
