/*
 * Declares the HTTP endpoints of the remittance backend as a Retrofit service interface, whose
 * implementation Retrofit generates at runtime from the annotations. Each method has the Java form
 * of a Kotlin suspend function: the trailing Continuation receives the result, and the Object
 * return carries either that value or the coroutine suspension marker, so these methods are called
 * from Kotlin coroutine code. Every call yields a Retrofit Response, so HTTP error statuses come
 * back as unsuccessful responses with a null body, not as exceptions, and callers must check
 * isSuccessful before reading the body. Request objects are turned into bodies by whatever
 * converter the Retrofit instance is built with, and the request classes carry Gson key names.
 */
package com.normelix.HelloFinSurv.network;

import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficiaryData;
import com.normelix.HelloFinSurv.chat.GroupResponse;
import za.co.normelix.bank.model.BaseResponse;
import com.normelix.HelloFinSurv.model.BeneficiariesResponse;
import com.normelix.HelloFinSurv.model.BillBeneficiaryRequest;
import com.normelix.HelloFinSurv.model.GetBeneficiaryByIdRequest;
import com.normelix.HelloFinSurv.model.LegacyHpLoginResponce;
import com.normelix.HelloFinSurv.model.TransactionHistroyResponce;
import com.normelix.HelloFinSurv.network.request.AddBeneficiaryRequest;
import com.normelix.HelloFinSurv.network.request.AddCredentialsRequest;
import com.normelix.HelloFinSurv.network.request.AddEnquieryRequest;
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest;
import com.normelix.HelloFinSurv.network.request.CallMeRequest;
import com.normelix.HelloFinSurv.network.request.CheckRemittanceRequest;
import com.normelix.HelloFinSurv.network.request.DeleteBeneficiaryRequest;
import com.normelix.HelloFinSurv.network.request.FxServiceRequest;
import com.normelix.HelloFinSurv.network.request.GetBankingPartnersRequest;
import com.normelix.HelloFinSurv.network.request.GetBeneficiariesCountryRequest;
import com.normelix.HelloFinSurv.network.request.GetBeniciariesRequest;
import com.normelix.HelloFinSurv.network.request.GetCountriesRequest;
import com.normelix.HelloFinSurv.network.request.GetEnquiriesRequest;
import com.normelix.HelloFinSurv.network.request.GetRegisteredPartnerRequest;
import com.normelix.HelloFinSurv.network.request.PaymentUrlRequest;
import com.normelix.HelloFinSurv.network.request.ResendRequest;
import com.normelix.HelloFinSurv.network.request.SendEmailRequest;
import com.normelix.HelloFinSurv.network.request.TransactionRequest;
import com.normelix.HelloFinSurv.network.request.UserLoginRequest;
import com.normelix.HelloFinSurv.network.request.VerifyOtpRequest;
import com.normelix.HelloFinSurv.network.request.VoucherRequest;
import com.normelix.HelloFinSurv.network.response.AddBeneficiaryResponse;
import com.normelix.HelloFinSurv.network.response.AddCredentialsResponse;
import com.normelix.HelloFinSurv.network.response.AddEnquieryResponse;
import com.normelix.HelloFinSurv.network.response.AddRemittanceResponse;
import com.normelix.HelloFinSurv.network.response.CallMeResponse;
import com.normelix.HelloFinSurv.network.response.CheckRemittanceResponse;
import com.normelix.HelloFinSurv.network.response.DeleteBeneficiaryResponse;
import com.normelix.HelloFinSurv.network.response.FxServiceResponse;
import com.normelix.HelloFinSurv.network.response.GetBankingPartnersResponse;
import com.normelix.HelloFinSurv.network.response.GetBeneficiariesCountryResponse;
import com.normelix.HelloFinSurv.network.response.GetCountriesResponse;
import com.normelix.HelloFinSurv.network.response.GetEnquiriesResponse;
import com.normelix.HelloFinSurv.network.response.GetPartnerResponse;
import com.normelix.HelloFinSurv.network.response.PaymentUrlResponse;
import com.normelix.HelloFinSurv.network.response.SendEmailResponse;
import com.normelix.HelloFinSurv.network.response.SuccessResponse;
import com.normelix.HelloFinSurv.network.response.SyncApiResponse;
import com.normelix.HelloFinSurv.network.response.VerifyOtpResponse;
import com.normelix.HelloFinSurv.network.response.VoucherResponse;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Paths with no leading slash, such as SARB/v2/verifyotp, are appended to the base URL's path. The
 * paths that start with a slash resolve from the host root and drop any base path, so changing the
 * base URL's path only moves the first kind.
 */
public interface RemittanceApi {

    @POST("SARB/v2/verifyotp")
    Object verifyOtp(@Body VerifyOtpRequest body,  Continuation<? super Response<VerifyOtpResponse>> continuation);

    @POST("SARB/v2/emailinvoice")
    Object emailInvoice(@Body SendEmailRequest body,  Continuation<? super Response<SendEmailResponse>> continuation);

    @POST("SARB/v2/loginv2")
    Object login(@Body UserLoginRequest body,  Continuation<? super Response<LegacyHpLoginResponce>> continuation);

    @Multipart
    @POST("/hellopaisaapps/public/api/Customer/{hgId}/HelloCustomerFiles")
    Object uploadCustomerFiles(
            @Path("hgId") String hgId,
            @Part MultipartBody.Part imageFile,
            @Part("fkHelloDocTypeID") String fkHelloDocTypeId,
            @Part("fkHelloDocSubTypeID") String fkHelloDocSubTypeId,
            @Part("source") String source,
            @Part("accessToken") String accessToken,
            @Part("clientId") String clientId,
            @Part("channel") String channel,
            @Part("Amount") String amount,
            Continuation<? super Response<Object>> continuation);
    /**
     * The leading slash makes this resolve from the host root. The map is written as a key/value
     * body by the converter; because it is a HashMap, the order of keys in the output is not
     * fixed. The response type comes from a different package than the others.
     */
    @POST("/SARB/GCM/register.php")
    Object registerGcm(@Body HashMap<String, String> body, Continuation<? super Response<BaseResponse>>  continuation);

    @POST("SARB/v2/voucher")
    Object submitVoucher( @Body VoucherRequest body, Continuation<? super Response<VoucherResponse>> continuation);

    @POST("SARB/v2/getenquiries")
    Object getEnquiries( @Body GetEnquiriesRequest request, Continuation<? super Response<GetEnquiriesResponse>> continuation);

    /**
     * Takes the same AddRemittanceRequest and returns the same AddRemittanceResponse as
     * addTransaction below; the two calls differ only in the endpoint path.
     */
    @POST("SARB/v2/addtransaction-vas")
    Object addTransactionVas( @Body AddRemittanceRequest body, Continuation<? super Response<AddRemittanceResponse>> continuation);

    @POST("SARB/v2/getcountries")
    Object getCountries( @Body GetCountriesRequest request, Continuation<? super Response<GetCountriesResponse>> continuation);
    @POST("SARB/v2/getallpartnerfxrates")
    Object getAllPartnerFxRates( @Body GetRegisteredPartnerRequest request, Continuation<? super Response<GetPartnerResponse>> continuation);
    @GET
    Object fetchGroups(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("X-API-Version") String apiVersion,
            Continuation<? super Response<List<GroupResponse>>> continuation
    );

    @POST("SARB/v2/addtransaction")
    Object addTransaction( @Body AddRemittanceRequest request, Continuation<? super Response<AddRemittanceResponse>> continuation);

    /**
     * This endpoint and the two checkremittance ones sit under v5, while the rest of the relative
     * paths use v2.
     */
    @POST("SARB/v5/gettransactions")
    Object getTransactions(@Body TransactionRequest request, Continuation<? super Response<TransactionHistroyResponce>> continuation);

    @POST("SARB/v5/checkremittance")
    Object checkRemittance(@Body CheckRemittanceRequest body, Continuation<? super Response<CheckRemittanceResponse>> continuation);

    @POST("SARB/v2/addcredentials")
    Object addCredentials( @Body AddCredentialsRequest body, Continuation<? super Response<AddCredentialsResponse>> continuation);

    /**
     * Like registerGcm, this takes an untyped map body, so key names and values are not checked at
     * compile time. The leading slash again resolves from the host root.
     */
    @POST("/hellopaisaapps/public/api/customerapp/syncapi")
    Object syncCustomerApp(@Body HashMap<String, String> body, Continuation<? super Response<SyncApiResponse>> continuation);

    @POST("SARB/v2/getpaymentlink")
    Object getPaymentLink(@Body PaymentUrlRequest paymentLink, Continuation<? super Response<PaymentUrlResponse>> continuation);

    @POST("SARB/v2/sendotp")
    Object sendOtp(@Body ResendRequest body, Continuation<? super Response<SuccessResponse>> continuation);

    @POST("SARB/v2/deletebeneficiary")
    Object deleteBeneficiary( @Body DeleteBeneficiaryRequest body, Continuation<? super Response<DeleteBeneficiaryResponse>> continuation);

    @POST("SARB/v2/addenquiry")
    Object addEnquiry(@Body AddEnquieryRequest body, Continuation<? super Response<AddEnquieryResponse>> continuation);
    @POST("SARB/v2/fxservice_offer")
    Object getFxOffer(@Body FxServiceRequest request, Continuation<? super Response<FxServiceResponse>> continuation);

    /**
     * Parses into the same BillPaymentBeneficiaryData class as getBillBeneficiaries, so a change
     * to that class affects both calls.
     */
    @POST("SARB/v2/getbeneficiaries-vas-id")
    Object getBeneficiaryById(@Body GetBeneficiaryByIdRequest body, Continuation<? super Response<BillPaymentBeneficiaryData>> continuation);

    @POST("SARB/v2/callme")
    Object callMe(@Body CallMeRequest body, Continuation<? super Response<CallMeResponse>> continuation);

    @POST("SARB/v2/getcountrybeneficiaries")
    Object getCountryBeneficiaries(@Body GetBeneficiariesCountryRequest request, Continuation<? super Response<GetBeneficiariesCountryResponse>> continuation);

    @POST("SARB/v2/getbeneficiaries")
    Object getBeneficiaries(@Body GetBeniciariesRequest request, Continuation<? super Response<BeneficiariesResponse>> continuation);

    @POST("SARB/v2/getbankingpartners")
    Object getBankingPartners(@Body GetBankingPartnersRequest body, Continuation<? super Response<GetBankingPartnersResponse>> continuation);
    @POST("SARB/v2/getbeneficiaries-vas")
    Object getBillBeneficiaries(@Body BillBeneficiaryRequest request, Continuation<? super Response<BillPaymentBeneficiaryData>> continuation);

    @POST
    Object fetchGroupsByUrl(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("X-API-Version") String apiVersion,
            Continuation<? super Response<List<GroupResponse>>> continuation
    );

    /**
     * Shares its request and response types with checkRemittance; only the -vas path differs,
     * mirroring how addTransactionVas relates to addTransaction.
     */
    @POST("SARB/v5/checkremittance-vas")
    Object checkRemittanceVas(@Body CheckRemittanceRequest body, Continuation<? super Response<CheckRemittanceResponse>> continuation);

    @POST("SARB/v2/addbeneficiary")
    Object addBeneficiary(@Body AddBeneficiaryRequest body, Continuation<? super Response<AddBeneficiaryResponse>> continuation);

}
