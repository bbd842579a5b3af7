/*
 * Retrofit service interface for banking, token, document, ticket and compliance endpoints.
 * Retrofit turns each method into a Call whose relative path resolves against the base URL of the
 * Retrofit instance that creates it, so one interface can target different hosts.
 */
package com.normelix.HelloFinSurv.login.network;

import com.normelix.HelloFinSurv.model.BankBalanceResponse;
import za.co.normelix.bank.model.BaseResponse;
import com.normelix.HelloFinSurv.model.DailyRemitBanalceResponse;
import com.normelix.HelloFinSurv.model.DeleteTransactionRequest;
import com.normelix.HelloFinSurv.model.DeleteTransactionResponce;
import com.normelix.HelloFinSurv.model.DocumentTypeResponse;
import com.normelix.HelloFinSurv.model.GetCustomerResponse;
import com.normelix.HelloFinSurv.model.PayNowRequest;
import com.normelix.HelloFinSurv.model.ScheduleComplianceRequest;
import com.normelix.HelloFinSurv.model.SignUpBankCustomerRequest;
import com.normelix.HelloFinSurv.model.WsoLoginResponce;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BankingApi {
    /**
     * Gets the customer with the given id.
     *
     * @return the call Response<GetCustomerResponse>
     */
    @GET("api/1.0.0/hbCustomers/customers/replica/{customerId}")
    Call<GetCustomerResponse> getCustomer(
            @Path("customerId") String customerId
    );

    @FormUrlEncoded
    @POST("revoke")
    Call<Void> revokeToken(@Field("token") String token);

    @GET("api/1.0.0/hbCustomers/customers/replica-balance/{customerId}")
    Call<BankBalanceResponse> getCustomerBalance(@Path("customerId") String customerId);

    /**
     * PUT with the reference number placed in the path and the request object serialised as the
     * body by the creating Retrofit instance's converter.
     */
    @PUT("transactions/v1/transactions/{referenceNumber}/cancel")
    Call<DeleteTransactionResponce> cancelTransaction(@Path("referenceNumber") String referenceNumber,
                                                      @Body DeleteTransactionRequest deleteTransactionRequest);

    /**
     * clientId is appended as a query parameter; Retrofit leaves it out when the value is null.
     */
    @GET("files/v1.0.0/DocTypes")
    Call<DocumentTypeResponse> getDocumentTypes(@Query("clientId") String clientId);

    @POST("ccc-experience/1.0.0/tickets")
    Call<BaseResponse> submitSignUpTicket(@Body SignUpBankCustomerRequest baseRequest);

    @POST("SARB/v3/paynow")
    Call<DeleteTransactionResponce> payNow(@Body PayNowRequest payNowRequest);

    @POST("hgProfile/v1.0.0/customers/{hgID}/scheduleCompliance")
    Call<JSONObject> scheduleCompliance(@Body ScheduleComplianceRequest complianceParams, @Path("hgID") String hgProfileID);

    /**
     * All four fields go into one URL-encoded form body, and the JSON reply is read into
     * WsoLoginResponce.
     */
    @FormUrlEncoded
    @POST("token")
    Call<WsoLoginResponce> requestToken(@Field("username") String username,
                                        @Field("password") String password,
                                        @Field("grant_type") String grantType,
                                        @Field("scope") String scope);
    /**
     * Combines a path segment and a clientId query parameter in one GET.
     */
    @GET("hellobank/v1.0.0/Customer/rate/{customerHgId}")
    Call<DailyRemitBanalceResponse> getDailyRemitBalance(@Path("customerHgId") String customerHgId,
                                                         @Query("clientId") String clientId);
}
