/*
 * Retrofit interface for bill payments. It walks down from countries to categories to billers to a
 * biller's details, then checks the amount due and adds a bill beneficiary. Each method is written
 * the way a Kotlin suspend function appears from Java: an Object return with a trailing
 * Continuation. Retrofit treats such methods as suspending calls.
 */
package com.normelix.HelloFinSurv.network;

import com.normelix.HelloFinSurv.billpayment.data.BillCountryData;
import com.normelix.HelloFinSurv.billpayment.data.BillDetails;
import com.normelix.HelloFinSurv.billpayment.data.BillProviderData;
import com.normelix.HelloFinSurv.billpayment.data.CategoryData;
import com.normelix.HelloFinSurv.model.CheckAmountResponse;
import com.normelix.HelloFinSurv.model.CheckAmtDueRequest;
import com.normelix.HelloFinSurv.network.request.AddBillRecipientRequest;
import com.normelix.HelloFinSurv.network.response.AddBillRecipientResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BillPaymentApi {

    /**
     * Each method returns the whole Response wrapper, not just the body. A non-2xx status
     * therefore comes back as a Response for the caller to check instead of being thrown.
     */
    @GET("countries")
    Object getCountries(Continuation<? super Response<List<BillCountryData>>> continuation);

    @GET("countries/{countryId}/categories")
    Object getCategories(@Path("countryId") String countryId, Continuation<? super Response<List<CategoryData>>> continuation);

    /**
     * The country and category ids fill the path segments in order. Retrofit URL-encodes the
     * String values, so ids with special characters don't split the path.
     */
    @GET("countries/{countryId}/categories/{categoryId}/billers")
    Object getBillProviders(
        @Path("countryId") String countryId,
        @Path("categoryId") String categoryId,
        Continuation<? super Response<List<BillProviderData>>> continuation
    );

    /**
     * Unlike the other path ids, providerId is an int. It is written into the path as its decimal
     * text.
     */
    @GET("billers/{providerId}/details")
    Object getBillDetails(@Path("providerId") int providerId, Continuation<? super Response<List<BillDetails>>> continuation);

    @POST("check-amount-due")
    Object checkAmountDue(@Body CheckAmtDueRequest request, Continuation<? super Response<CheckAmountResponse>> continuation);

    @POST("SARB/v2/addbeneficiary-vas")
    Object addBillBeneficiary(@Body AddBillRecipientRequest request, Continuation<? super Response<AddBillRecipientResponse>> continuation);
}
