/*
 * Retrofit interface for customer onboarding and KYC: getting an OAuth token, self-KYC submission,
 * OTP generation and checking, customer creation, and document upload. Only requestToken takes no
 * Authorization header. Every other method needs its caller to pass that header value, so a token
 * has to be obtained before they can be called. All methods use the suspend-style Continuation
 * signature and return a full Response.
 */
package com.normelix.HelloFinSurv.network;

import com.normelix.HelloFinSurv.kyc.model.SendOtpRequest;
import com.normelix.HelloFinSurv.model.AuthorizationResponse;
import com.normelix.HelloFinSurv.model.SendOtpResponse;
import com.normelix.HelloFinSurv.model.UploadCustomerInformation;
import com.normelix.HelloFinSurv.model.VerifyOTPResponse;
import com.normelix.HelloFinSurv.model.VerifyOtpRequest;
import com.normelix.HelloFinSurv.network.request.CustomerInfoRequest;
import com.normelix.HelloFinSurv.network.response.HgCustomerResponse;
import com.normelix.HelloFinSurv.network.response.HgIdResponse;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface KycApi {
    /**
     * Sends the grant type, client id, secret and scope as URL query parameters on a POST with no
     * body. The resulting AuthorizationResponse supplies what the other calls send as their
     * Authorization header.
     */
    @POST("walletapps/public/oauth/token")
    Object requestToken(@Query("grant_type") String grantType,
                        @Query("client_id") String clientId,
                        @Query("client_secret") String clientSecret,
                        @Query("scope") String scope,
                        Continuation<? super Response<AuthorizationResponse>> continuation);

    /**
     * The header string is sent exactly as the caller passes it. Any scheme prefix the server
     * expects must already be part of the value.
     */
    @POST("walletapps/public/api/customerapp/ficaultraliteselfkyc")
    Object submitSelfKyc(
        @Header("Authorization") String authorization,
        @Body CustomerInfoRequest request,
        Continuation<? super Response<HgIdResponse>> continuation
    );

    @POST("walletapps/public/api/customerapp/ficaultralitekycgenerateotp")
    Object generateKycOtp(
        @Header("Authorization") String authorization,
        @Body SendOtpRequest request,
        Continuation<? super Response<SendOtpResponse>> continuation
    );

    @POST("walletapps/public/api/customerapp/kycverifyotp")
    Object verifyKycOtp(
        @Header("Authorization") String authorization,
        @Body VerifyOtpRequest request,
        Continuation<? super Response<VerifyOTPResponse>> continuation
    );

    @POST("walletapps/public/api/customerapp/createcustomer")
    Object createCustomer(
        @Header("Authorization") String authorization,
        @Body UploadCustomerInformation request,
        Continuation<? super Response<HgCustomerResponse>> continuation
    );

    @Multipart
    @POST("/walletapps/public/api/customerapp/uploadcustomerdoc")
    Object uploadCustomerDoc(
        @Header("Authorization") String authorization,
        @Part MultipartBody.Part file,
        @Part("Id") String Id,
        @Part("HgId") String HgId,
        @Part("channel") String channel,
        @Part("operationType") String operationType,
        @Part("CustomerId") String CustomerId,
        @Part("ImageURI") String uri,
        @Part("ImageType") String ImageType,
        Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Takes the same kind of file part, but sends a LocalImageId and a captured-document count
     * instead of Id, channel and ImageType. The response is typed as Object, so Gson parses it
     * into generic maps and lists, not a model class.
     */
    @Multipart
    @POST("/walletapps/public/api/customerapp/reuploadcustomerdoc")
    Object reuploadCustomerDoc(
        @Header("Authorization") String authorization,
        @Part MultipartBody.Part file,
        @Part("LocalImageId") String localImageId,
        @Part("HgId") String HgId,
        @Part("operationType") String operationType,
        @Part("CustomerId") String CustomerId,
        @Part("ImageURI") String uri,
        @Part("NoOfIdDocsCaptured") String NoOfIdDocsCaptured,
        Continuation<? super Response<Object>> continuation
    );
}
