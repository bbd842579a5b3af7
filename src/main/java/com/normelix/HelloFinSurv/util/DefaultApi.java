/*
 * Declares the customer backend's HTTP endpoints as a Retrofit interface. Each method only
 * describes a request, and Retrofit builds a Call that runs later through execute or enqueue. The
 * paths have no leading slash, so Retrofit resolves them against the base URL the client is built
 * with. The calls cover an OAuth token request and login, KYC OTP handling, self-declaration and
 * document lookups, rewards, referral checks, multipart document uploads and source-of-funds
 * submissions. Some calls authenticate with an Authorization header and others with clientId and
 * accessToken query parameters.
 */
package com.normelix.HelloFinSurv.util;

import com.normelix.HelloFinSurv.model.ApiResponse;
import com.normelix.HelloFinSurv.model.AuthorizationResponse;
import com.normelix.HelloFinSurv.model.EmployerDetailsRequest;
import com.normelix.HelloFinSurv.model.EmploymentIdUploadRequest;
import com.normelix.HelloFinSurv.model.EmploymentType;
import com.normelix.HelloFinSurv.model.HelloDocSubType;
import com.normelix.HelloFinSurv.model.HelloDocType;
import com.normelix.HelloFinSurv.model.HelloSubDocChildType;
import com.normelix.HelloFinSurv.model.HpRewardsRequest;
import com.normelix.HelloFinSurv.model.ImageUploadRespnse;
import com.normelix.HelloFinSurv.model.LoginRequest;
import com.normelix.HelloFinSurv.model.LoginResponse;
import com.normelix.HelloFinSurv.model.ReSendOtpRequest;
import com.normelix.HelloFinSurv.model.RewardResponseDetail;
import com.normelix.HelloFinSurv.model.SDAmountRange;
import com.normelix.HelloFinSurv.model.SDTemplate;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationEmployerDescRequest;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationOccupationRequest;
import com.normelix.HelloFinSurv.model.SendOtpRequest;
import com.normelix.HelloFinSurv.model.SendOtpResponse;
import com.normelix.HelloFinSurv.model.SignUpRewardReadRequest;
import com.normelix.HelloFinSurv.model.VerifyOTPResponse;
import com.normelix.HelloFinSurv.model.VerifyOtpRequest;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface DefaultApi {

    /**
     * Sends the client credentials, grant type and scope as URL query parameters rather than as a
     * form body, so they appear in the request URL.
     */
    @POST("hellopaisaapps/public/oauth/token")
    Call<AuthorizationResponse> getAuthorization(@Query("grant_type") final String grant_type, @Query("client_id") final String client_id, @Query("client_secret") final String client_secret, @Query("scope") final String scope);

    /**
     * Takes no header or token parameter, so the request body is its only input.
     */
    @POST("hellopaisaapps/public/api/customerapp/login")
    Call<ApiResponse<LoginResponse>> userLogin(@Body final LoginRequest request);

    /**
     * Each of the three OTP calls takes the Authorization header value verbatim from the caller,
     * so any scheme prefix must already be in the string.
     */
    @POST("hellopaisaapps/public/api/customerapp/kycgenerateotp")
    Call<SendOtpResponse> generateOtp(@Header("Authorization") final String authorisationToken, @Body final SendOtpRequest request);

    @POST("hellopaisaapps/public/api/customerapp/kycverifyotp")
    Call<VerifyOTPResponse> verifyOtp(@Header("Authorization") final String authorisationToken, @Body final VerifyOtpRequest request);
    @POST("hellopaisaapps/public/api/customerapp/kycresendotp")
    Call<SendOtpResponse> reSendOtp(@Header("Authorization") final String authorisationToken, @Body final ReSendOtpRequest request);

    /**
     * From here the lookup calls send clientId, accessToken and source as query parameters instead
     * of an Authorization header.
     */
    @GET("hellopaisaapps/public/api/SelfDeclaration")
    Call<SDTemplate> getSDTemplate(@Query("clientId")String clientId, @Query("accessToken")String accessToken, @Query("source")String source);
    @GET("hellopaisaapps/public/api/customerapp/sd-amount-range-v2")
    Call<SDAmountRange> getSDAmountRange(@Query("clientId")String clientId, @Query("accessToken")String accessToken, @Query("source")String source);
    /**
     * The int id fills the path segment and selects the document type whose subtypes come back.
     */
    @GET("hellopaisaapps/public/api/HelloDocTypes/{id}/HelloDocSubTypes")
    Call<List<HelloDocSubType>> getHelloDocSubType(@Path("id")int id,@Query("clientId")String clientId,@Query("accessToken")String accessToken,@Query("source")String source);
    @GET("hellopaisaapps/public/api/HelloDocTypes")
    Call<List<HelloDocType>> getHelloDocType(@Query("clientId")String clientId, @Query("accessToken")String accessToken, @Query("source")String source);

    /**
     * This POST reads vouchers: hpId goes into the path, and Retrofit writes is_active into the
     * query as true or false.
     */
    @POST("hellopaisaapps/public/api/v1/customerapp/vouchers/{hpId}")
    Call<ApiResponse<List<RewardResponseDetail>>> getRewards(@Body HpRewardsRequest request, @Path("hpId")String hpId, @Query("is_active")boolean is_active);

    @PUT("hellopaisaapps/public/api/v1/customerapp/signupreferralnotified/{hpId}")
    Call<ApiResponse<Object>> signUpRewardRead(@Body SignUpRewardReadRequest request, @Path("hpId")String hpId);

/**
 * Sends the code as the referalCode query parameter along with the caller's Authorization header,
 * and the reply payload is typed only as Object.
 */
@GET("hellopaisaapps/public/api/customerapp/referalcode")
Call<ApiResponse<Object>> validateReferral(@Header("Authorization") final String authorization, @Query("referalCode") final String referralCode);

/**
 * The part name embeds a quoted filename, so the Content-Disposition header becomes
 * name="imageData"; filename="imageData" and the image travels as a file part while the other
 * fields go as plain parts. This path lacks the hellopaisaapps/public prefix, so it resolves
 * directly under the base URL.
 */
@Multipart
@POST("uploadcustomerdoc")
Call<ImageUploadRespnse> customerFicaUpgradeUploadFile(@Part(value = "imageData\"; filename=\"imageData") RequestBody file,
                                                       @Part(value = "hgId") String hgId,
                                                       @Part(value = "LocalImageId") String LocalImageId,
                                                       @Part(value = "CustomerId") String customerId,
                                                       @Part(value = "channel") String channel,
                                                       @Part(value = "operationType") String operationType,
                                                       @Header("Authorization") String authorization,
                                                       @Header("Accept") String accept);

/**
 * Uses the same multipart layout as the first upload, plus a NoOfIdDocsCaptured text part.
 */
@Multipart
@POST("reuploadcustomerdoc")
Call<ImageUploadRespnse> reuploadImage(@Part(value = "imageData\"; filename=\"imageData") RequestBody file,
                                       @Part(value = "hgId") String hgId,
                                       @Part(value = "LocalImageId") String LocalImageId,
                                       @Part(value = "CustomerId") String customerId,
                                       @Part(value = "channel") String channel,
                                       @Part(value = "operationType") String operationType,
                                       @Part(value = "NoOfIdDocsCaptured") String NoOfIdDocsCaptured,
                                       @Header("Authorization") String authorization,
                                       @Header("Accept") String accept);



/**
 * The reply is typed as JSONObject, so whether it can be read depends on the converter factory the
 * Retrofit instance is built with.
 */
@POST("hellopaisaapps/public/api/Customer/{hgID}")
Call<JSONObject> uploadSOFEmploymentId(@Body EmploymentIdUploadRequest request,
                                       @Path("hgID") String hgID);

/**
 * This method and the next post to the same SelfDeclaration URL and differ only in body type, so
 * the server can tell occupation submissions from employer-description submissions only by the
 * body's content.
 */
@POST("hellopaisaapps/public/api/Customer/{hgID}/SelfDeclaration")
Call<JSONObject> sofSelfDeclarationOccupation(@Body SOFSelfDeclarationOccupationRequest request,
                                              @Path("hgID") String hgID);

@POST("hellopaisaapps/public/api/Customer/{hgID}/SelfDeclaration")
Call<JSONObject> sofSelfDeclarationEmployerDesc(@Body SOFSelfDeclarationEmployerDescRequest request,
                                                @Path("hgID") String hgID);

/**
 * Uses the plural Customers path segment, unlike the singular Customer segment just above.
 */
@POST("hellopaisaapps/public/api/Customers/{hgID}/Employers")
Call<JSONObject> saveEmployerDetails(@Body EmployerDetailsRequest request,
                                     @Path("hgID") String hgID);


/**
 * This path contains index.php, unlike the other lookups, but takes the same three query
 * parameters.
 */
@GET("hellopaisaapps/public/index.php/api/HelloSubDocChildTypes")
Call<List<HelloSubDocChildType>> getHelloSubDocChildTypes(@Query("clientId")String clientId,
                                                          @Query("accessToken")String accessToken,
                                                          @Query("source")String source);


@GET("hellopaisaapps/public/api/HelloEmploymentTypes")
Call<List<EmploymentType>> getEmploymentType(@Query("clientId")String clientId,
                                             @Query("accessToken")String accessToken,
                                             @Query("source")String source);




}
