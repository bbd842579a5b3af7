/*
 * Declares the bank's REST endpoints as Retrofit calls, which ApiClient.createService turns into a
 * proxy whose methods each return an unexecuted Call. Annotations fix the HTTP method and path.
 * @Path values are URL-encoded into the path, @Query values become query parameters, and model
 * bodies and typed replies go through the Gson converter. Paths with a leading '/' resolve against
 * the host root and the others against the base URL; here the base URL is also the host root.
 * Logout posts the token as a form field to revoke and returns Call<Void>, so any reply body is
 * discarded.
 */
package za.co.normelix.bank.api.client;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import za.co.normelix.bank.model.AccountTransferRequest;
import za.co.normelix.bank.model.AccountTransferResponse;
import za.co.normelix.bank.model.AddBillRequest;
import za.co.normelix.bank.model.AddBillResponse;
import za.co.normelix.bank.model.AddThirdPartyBeneficiaryiesRequest;
import za.co.normelix.bank.model.BankBalanceResponse;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.ChangeCardPinRequest;
import za.co.normelix.bank.model.ChangeCardPinResponce;
import za.co.normelix.bank.model.CheckCardStatusRequest;
import za.co.normelix.bank.model.CheckCardStatusResponse;
import za.co.normelix.bank.model.CombinedBeneficiariesResponse;
import za.co.normelix.bank.model.ConfirmationLetterRequest;
import za.co.normelix.bank.model.Countries;
import za.co.normelix.bank.model.CreateInternationalRecipientRequest;
import za.co.normelix.bank.model.CreateRecipientResponse;
import za.co.normelix.bank.model.CreateRecpRequest;
import za.co.normelix.bank.model.DeleteLocalBillResponse;
import za.co.normelix.bank.model.EditThirdPartyBeneficiaryRequest;
import za.co.normelix.bank.model.GetAccountTypesResponse;
import za.co.normelix.bank.model.GetBankCodesResponse;
import za.co.normelix.bank.model.GetBranchCodesByBankCodeResponse;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.model.GetProvincesResponse;
import za.co.normelix.bank.model.GetRecipientResponse;
import za.co.normelix.bank.model.GetStopCardCodesResponse;
import za.co.normelix.bank.model.GetViewStatementRequest;
import za.co.normelix.bank.model.LocalBillProvider;
import za.co.normelix.bank.model.LocalBillResponse;
import za.co.normelix.bank.model.NonRecurringBeneficiary;
import za.co.normelix.bank.model.NonRecurringBeneficiaryResponse;
import za.co.normelix.bank.model.OnceOffPaymentRequest;
import za.co.normelix.bank.model.OnceOffPaymentResponse;
import za.co.normelix.bank.model.OperatorsResponse;
import za.co.normelix.bank.model.P2PRequest;
import za.co.normelix.bank.model.PayBeneficiaryRequest;
import za.co.normelix.bank.model.PayBeneficiaryResponse;
import za.co.normelix.bank.model.PayLocalBillRequest;
import za.co.normelix.bank.model.PayLocalBillResponse;
import za.co.normelix.bank.model.ProductsByOperaResponse;
import za.co.normelix.bank.model.ProofOfPaymentRequest;
import za.co.normelix.bank.model.RechargeRequest;
import za.co.normelix.bank.model.RechargeResponse;
import za.co.normelix.bank.model.RecipientHistoryResponse;
import za.co.normelix.bank.model.ReplaceCardRequest;
import za.co.normelix.bank.model.StatementResponse;
import za.co.normelix.bank.model.StopCardRequest;
import za.co.normelix.bank.model.Stores;
import za.co.normelix.bank.model.SubscriberCheckRequest;
import za.co.normelix.bank.model.SubscriberCheckResponse;
import za.co.normelix.bank.model.ThirdPartyBeneficiaryResponse;
import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryResponce;
import za.co.normelix.bank.model.TransactionsHistroyResponceModel;
import za.co.normelix.bank.model.ValidateMsisdnResponse;

public interface ApiService {

    //customer requests

    @GET("api/1.0.0/hbCustomers/customers/{customerId}/beneficiaries")
    Call<CombinedBeneficiariesResponse> getBeneficiaries(@Path("customerId") String customerId, @Query("beneficiaryStatus") String beneficiaryStatus, @Query("beneficiaryType") String beneficiaryType, @Query("pageNumber") int pageNumber);

    /**
     * Shares its path with getBeneficiaries above, which uses GET with status, type and page
     * parameters. A null status or type is left out of that query, while the int page is always
     * sent: customer 7, status ACTIVE, null type and page 2 give
     * .../customers/7/beneficiaries?beneficiaryStatus=ACTIVE&pageNumber=2. This POST instead
     * creates a beneficiary from the body.
     */
    @POST("api/1.0.0/hbCustomers/customers/{customerId}/beneficiaries")
    Call<NonRecurringBeneficiaryResponse> createNonRecurringBeneficiary(@Path("customerId") String customerId, @Body NonRecurringBeneficiary body);

    @PUT("api/1.0.0/hbCustomers/customers/{customerId}/beneficiaries/{beneficiaryId}")
    Call<NonRecurringBeneficiaryResponse> updateNonRecurringBeneficiary(@Path("customerId") String customerId, @Path("beneficiaryId") String beneficiaryId, @Body NonRecurringBeneficiary body);

    /**
     * Removes a beneficiary from the plain beneficiaries collection; deleteThirdPartyBeneficiary
     * below takes the same ids but uses the thirdPartyBeneficiaries path.
     */
    @DELETE("api/1.0.0/hbCustomers/customers/{customerId}/beneficiaries/{beneficiaryId}")
    Call<BaseResponse> deleteBeneficiary(@Path("customerId") String customerId, @Path("beneficiaryId") String beneficiaryId);

    /**
     * Third-party beneficiaries have their own collection under the customer. Add, edit and delete
     * all use it, with separate request models for add and edit.
     */
    @POST("api/1.0.0/hbCustomers/customers/{customerId}/thirdPartyBeneficiaries")
    Call<ThirdPartyBeneficiaryResponse> addThirdPartyBeneficiary(@Path("customerId") String customerId, @Body AddThirdPartyBeneficiaryiesRequest body);

    @PUT("api/1.0.0/hbCustomers/customers/{customerId}/thirdPartyBeneficiaries/{beneficiaryId}")
    Call<ThirdPartyBeneficiaryResponse> editThirdPartyBeneficiary(@Path("customerId") String customerId, @Path("beneficiaryId") String beneficiaryId, @Body EditThirdPartyBeneficiaryRequest body);

    @DELETE("api/1.0.0/hbCustomers/customers/{customerId}/thirdPartyBeneficiaries/{beneficiaryId}")
    Call<BaseResponse> deleteThirdPartyBeneficiary(@Path("customerId") String customerId, @Path("beneficiaryId") String beneficiaryId);

    //accounts

    @POST("api/1.0.0/hbAccounts/accounts/statements")
    Call<TransactionsHistroyResponceModel> getTransactionHistory(@Body GetViewStatementRequest body);

    /**
     * Both replica calls are keyed only by customerId in the path. getTransactionHistory above
     * instead posts its request in a body to the statements path.
     */
    @GET("api/1.0.0/hbCustomers/customers/replica/{customerId}")
    Call<GetCustomerResponse> getCustomerReplica(@Path("customerId") String customerId);

    @GET("api/1.0.0/hbCustomers/customers/replica-balance/{customerId}")
    Call<BankBalanceResponse> getBankBalance(@Path("customerId") String customerId);

    //cards

    @PUT("api/1.0.0/hbCards/cards/stop")
    Call<BaseResponse> stopCard(@Body StopCardRequest body);

    /**
     * The card paths have no parameters, so card details travel only in the JSON body. stopCard
     * above uses PUT, while the PIN change and status check use POST.
     */
    @POST("api/1.0.0/hbCards/cards/pin")
    Call<ChangeCardPinResponce> changeCardPin(@Body ChangeCardPinRequest body);

    @POST("api/1.0.0/hbCards/cards/status")
    Call<CheckCardStatusResponse> checkCardStatus(@Body CheckCardStatusRequest body);

    /**
     * Unlike the other card calls, this posts to the ccc-experience path, raising a ticket and
     * reading back a BaseResponse.
     */
    @POST("ccc-experience/1.0.0/tickets")
    Call<BaseResponse> raiseReplaceCardTicket(@Body ReplaceCardRequest body);

    //payments

    @POST("api/1.0.0/hbPayments/payments/accountTransfer")
    Call<OnceOffPaymentResponse> makeOnceOffPayment(@Body OnceOffPaymentRequest body);

    /**
     * beneficiaryId selects the payee in the path, so id 55 posts to .../payments/beneficiary/55.
     * makeOnceOffPayment above posts to accountTransfer with no id.
     */
    @POST("api/1.0.0/hbPayments/payments/beneficiary/{beneficiaryId}")
    Call<PayBeneficiaryResponse> payBeneficiary(@Path("beneficiaryId") String beneficiaryId, @Body PayBeneficiaryRequest body);

    /**
     * Same request and response types as payBeneficiary, with thirdPartyPayments appended to the
     * path.
     */
    @POST("api/1.0.0/hbPayments/payments/beneficiary/{beneficiaryId}/thirdPartyPayments")
    Call<PayBeneficiaryResponse> payThirdPartyBeneficiary(@Path("beneficiaryId") String beneficiaryId, @Body PayBeneficiaryRequest body);

    @POST("api/1.0.0/hbPayments/payments/p2pPayment")
    Call<BaseResponse> makeP2PPayment(@Body P2PRequest p2PRequest);

    /**
     * Posts an AccountTransferRequest to interAccountTransfer, which is separate from the
     * accountTransfer path used by makeOnceOffPayment.
     */
    @POST("api/1.0.0/hbPayments/payments/interAccountTransfer")
    Call<AccountTransferResponse> transferBetweenAccounts(@Body AccountTransferRequest p2PRequest);

    //airtime

    @GET("/airtime/1.0.0/recipients")
    Call<List<GetRecipientResponse>> getRecipients();

    /**
     * Airtime calls come in local and international pairs: the same resource under /airtime/1.0.0
     * or /international-airtime/1.0.0, with matching types. getRecipients above is the local twin.
     * List results are decoded by Gson from a JSON array.
     */
    @GET("/international-airtime/1.0.0/recipients")
    Call<List<GetRecipientResponse>> getInternationalRecipients();

    @POST("/airtime/1.0.0/recipients")
    Call<CreateRecipientResponse> createLocalRecipient(@Body CreateRecpRequest body);

    @POST("/international-airtime/1.0.0/recipients")
    Call<CreateRecipientResponse> createInternationalRecipient(@Body CreateInternationalRecipientRequest body);

    @POST("/airtime/1.0.0/recharge")
    Call<RechargeResponse> localRecharge(@Body RechargeRequest body);

    /**
     * The international twin of localRecharge uses the international-recharge path rather than
     * recharge, with the same request and response types.
     */
    @POST("/international-airtime/1.0.0/international-recharge")
    Call<RechargeResponse> rechargeInternational(@Body RechargeRequest body);

    @GET("/airtime/1.0.0/msisdns/{msisdn}")
    Call<ValidateMsisdnResponse> validateMsisdn(@Path("msisdn") String msisdn);

    @GET("/international-airtime/1.0.0/msisdns/{msisdn}")
    Call<ValidateMsisdnResponse> validateInternationalMsisdn(@Path("msisdn") String msisdn);

    @GET("/airtime/1.0.0/countries/{countryCode}/operators")
    Call<List<OperatorsResponse>> getOperators(@Path("countryCode") String countryCode);

    @GET("/international-airtime/1.0.0/countries/{countryCode}/operators")
    Call<List<OperatorsResponse>> getInternationalOperators(@Path("countryCode") String countryCode);

    /**
     * The operator id is an int, so its decimal form fills the segment: 12 gives
     * /airtime/1.0.0/operators/12/products.
     */
    @GET("/airtime/1.0.0/operators/{operator}/products")
    Call<List<ProductsByOperaResponse>> getProductsByOperator(@Path("operator") int operatorTypeId);

    @GET("/international-airtime/1.0.0/operators/{operator}/products")
    Call<List<ProductsByOperaResponse>> getInternationalProductsByOperator(@Path("operator") int operatorTypeId);

    /**
     * Recipient ids are ints here and in the delete calls, written into the path in decimal form.
     */
    @GET("/airtime/1.0.0/recipients/{id}/transactions")
    Call<List<RecipientHistoryResponse>> getRecipientHistory(@Path("id") int recipientId);

    @GET("/international-airtime/1.0.0/recipients/{id}/transactions")
    Call<List<RecipientHistoryResponse>> getInternationalRecipientHistory(@Path("id") int recipientId);

    /**
     * Bill calls exist only on the local airtime path: providers, saved bills, add, delete,
     * subscriber check and pay.
     */
    @GET("/airtime/1.0.0/subscriber-types")
    Call<List<LocalBillProvider>> getLocalBillProviders();

    @GET("/airtime/1.0.0/subscriber-bills")
    Call<List<LocalBillResponse>> getLocalBills();

    @POST("/airtime/1.0.0/subscriber-bill")
    Call<AddBillResponse> addLocalBill(@Body AddBillRequest body);

    /**
     * billId is a long, unlike the int recipient ids elsewhere.
     */
    @DELETE("/airtime/1.0.0/subscriber-bill/{billId}")
    Call<DeleteLocalBillResponse> deleteLocalBill(@Path("billId") long billId);

    @POST("/airtime/1.0.0/subscriber-check")
    Call<SubscriberCheckResponse> checkSubscriber(@Body SubscriberCheckRequest body);

    @POST("/airtime/1.0.0/subscriber-pay")
    Call<PayLocalBillResponse> payLocalBill(@Body PayLocalBillRequest body);

    @DELETE("/airtime/1.0.0/recipients/{id}")
    Call<BaseResponse> deleteLocalRecipient(@Path("id") int recipientId);

    @DELETE("/international-airtime/1.0.0/recipients/{id}")
    Call<BaseResponse> deleteInternationalRecipient(@Path("id") int recipientId);

    //reference data

    @GET("api/1.0.0/hbReferenceData/bankCodes")
    Call<GetBankCodesResponse> getBankCodes();

    /**
     * bankCode fills the path, so code X1 gives .../bankCodes/X1/branchCodes. getBankCodes above
     * takes no arguments.
     */
    @GET("api/1.0.0/hbReferenceData/bankCodes/{bankCode}/branchCodes")
    Call<GetBranchCodesByBankCodeResponse> getBranchCodesByBankCode(@Path("bankCode") String bankCode);

    @GET("api/1.0.0/hbReferenceData/stopCardCodes")
    Call<GetStopCardCodesResponse> getStopCardCodes();

    @GET("api/1.0.0/hbReferenceData/accountTypeCodes")
    Call<GetAccountTypesResponse> getAccountTypes();

    @GET("api/1.0.0/hbReferenceData/provinces")
    Call<GetProvincesResponse> getProvinces();

    @GET("api/1.0.0/hbReferenceData/hpStores")
    Call<Stores> getStores();

    /**
     * Although grouped with reference data, this list sits under the international airtime path
     * and decodes as a JSON array.
     */
    @GET("/international-airtime/1.0.0/countries")
    Call<List<Countries>> getInternationalCountries();

    @GET("api/1.0.0/hbReferenceData/thirdPartyBeneficiaries")
    Call<ThirdPartyStoreBeneficiaryResponce> getThirdPartyStoreBeneficiaries();

    //emails

    @POST("reporting/1.0.0/sendBankConfirmationLetter")
    Call<BaseResponse> sendBankConfirmationLetter(@Body ConfirmationLetterRequest body);

    /**
     * Email calls post a request body and read back only a BaseResponse, as
     * sendBankConfirmationLetter above does.
     */
    @POST("reporting/1.0.0/statement/sendProofOfPayment/email")
    Call<BaseResponse> sendProofOfPayment(@Body ProofOfPaymentRequest body);

    //files

    @GET("files/v1.0.0/bank/{customerId}/statements/download")
    Call<ResponseBody> downloadStatementFile(@Path("customerId") String customerId, @Query("clientId") String clientId, @Query("filename") String filename);

    @GET("files/v1.0.0/bank/{customerId}/statements")
    Call<StatementResponse> getStatement(@Path("customerId") String customerId, @Query("clientId") String clientId, @Query("accountNumber") String accountNumber);

    //logout

    @FormUrlEncoded
    @POST("revoke")
    Call<Void> revokeToken(@Field("token") String token);


}
