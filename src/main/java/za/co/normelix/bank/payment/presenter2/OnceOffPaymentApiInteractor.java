/*
 * Sends once-off payments and beneficiary payments to the server, reports each outcome to the
 * presenter given to the constructor, and logs an analytics event for each result. Both public
 * methods read the stored access token first, stop with SESSION_TIME_OUT if it is empty, and build
 * a service authorised with that token. makeOnceOffPayment handles its reply in an inline
 * callback. payBeneficiary hands its reply to PayBeneficiaryCallback or ThirdPartyPayCallback,
 * which report through this object's presenter field and store their body in
 * payBeneficiaryResponse. Replies are written into shared fields, so when calls overlap a field
 * holds whichever reply was processed last.
 */
package za.co.normelix.bank.payment.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.OnceOffPaymentRequest;
import za.co.normelix.bank.model.OnceOffPaymentResponse;
import za.co.normelix.bank.model.PayBeneficiaryRequest;
import za.co.normelix.bank.model.PayBeneficiaryResponse;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.OnceOffPaymentContract.IOnceOffPaymentPresenter;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.OnceOffPaymentInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class OnceOffPaymentApiInteractor extends OnceOffPaymentInteractor {
    private ApiService apiService;
    /**
     * Assigned from the latest once-off reply of the right type before its data is checked, so it
     * can hold a reply whose data is null.
     */
    OnceOffPaymentResponse onceOffResponse;

    /**
     * Package-private so the two payment callback classes in this package can report through
     * owner.presenter.
     */
    IOnceOffPaymentPresenter presenter;

    /**
     * Written only by PayBeneficiaryCallback and ThirdPartyPayCallback, never by this class; both
     * payment kinds share it.
     */
    PayBeneficiaryResponse payBeneficiaryResponse;


    public OnceOffPaymentApiInteractor(IOnceOffPaymentPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void makeOnceOffPayment(final OnceOffPaymentRequest request) {
        Context context = CustomerApplication.getInstance().getApplicationContext();

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String currentToken = preferenceHelper.getAccessToken();
        if (TextUtils.isEmpty(currentToken)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        final String authToken = "Bearer " + currentToken;
        apiService = ApiClient.createService(ApiService.class, authToken);
        Call<OnceOffPaymentResponse> call = apiService.makeOnceOffPayment(request);

        // enqueue returns at once; the outcome arrives later in one of the overrides below. Each
        // override notifies the presenter and then records ONCEOFF_PAYMENT_FAIL or
        // ONCEOFF_PAYMENT_SUCCESS with the request's notification type, bank, branch and account
        // type.
        call.enqueue(new ApiCallback<OnceOffPaymentResponse>() {
            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());

                HashMap<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("notificationType", request.getNotificationType());
                eventProperties.put("bank", request.getBeneficiaryBankCode());
                eventProperties.put("branch", request.getBeneficiaryBranchCode());
                eventProperties.put("accountType", request.getBeneficiaryAccountType());
                eventProperties.put("errorCode", errorBody.getResult().getResponseCode());
                AnalyticsManager.getInstance().trackEvent("ONCEOFF_PAYMENT_FAIL", eventProperties);
            }

            @Override
            public void onSuccess(Call<OnceOffPaymentResponse> call, Response<OnceOffPaymentResponse> response) {
                if (response == null) {
                    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

                    HashMap<String, Object> eventProperties = new HashMap<>();
                    eventProperties.put("notificationType", request.getNotificationType());
                    eventProperties.put("bank", request.getBeneficiaryBankCode());
                    eventProperties.put("branch", request.getBeneficiaryBranchCode());
                    eventProperties.put("accountType", request.getBeneficiaryAccountType());
                    eventProperties.put("errorCode", "response empty");
                    AnalyticsManager.getInstance().trackEvent("ONCEOFF_PAYMENT_FAIL", eventProperties);

                    return;
                }

                // Unlike the other failure paths here, an HTTP failure goes to
                // onOnceOffPaymentError with a null argument instead of onNetworkError.
                if (!response.isSuccessful()) {
                    presenter.onOnceOffPaymentError(null);

                    HashMap<String, Object> eventProperties = new HashMap<>();
                    eventProperties.put("notificationType", request.getNotificationType());
                    eventProperties.put("bank", request.getBeneficiaryBankCode());
                    eventProperties.put("branch", request.getBeneficiaryBranchCode());
                    eventProperties.put("accountType", request.getBeneficiaryAccountType());
                    eventProperties.put("errorCode", "Response Failed");
                    AnalyticsManager.getInstance().trackEvent("ONCEOFF_PAYMENT_FAIL", eventProperties);

                    return;
                }

                // instanceof is false for a null body, so an empty successful reply also lands
                // here and is reported as an internal error.
                if (!(response.body() instanceof OnceOffPaymentResponse)) {
                    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

                    HashMap<String, Object> eventProperties = new HashMap<>();
                    eventProperties.put("notificationType", request.getNotificationType());
                    eventProperties.put("bank", request.getBeneficiaryBankCode());
                    eventProperties.put("branch", request.getBeneficiaryBranchCode());
                    eventProperties.put("accountType", request.getBeneficiaryAccountType());
                    eventProperties.put("errorCode", "Band Response");
                    AnalyticsManager.getInstance().trackEvent("ONCEOFF_PAYMENT_FAIL", eventProperties);

                    return;
                }

                onceOffResponse = response.body();
                // Success needs a body whose data is non-null. A body with null data is logged as
                // "response empty", the same code used for a null response.
                if (onceOffResponse.getData() == null) {
                    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

                    HashMap<String, Object> eventProperties = new HashMap<>();
                    eventProperties.put("notificationType", request.getNotificationType());
                    eventProperties.put("bank", request.getBeneficiaryBankCode());
                    eventProperties.put("branch", request.getBeneficiaryBranchCode());
                    eventProperties.put("accountType", request.getBeneficiaryAccountType());
                    eventProperties.put("errorCode", "response empty");
                    AnalyticsManager.getInstance().trackEvent("ONCEOFF_PAYMENT_FAIL", eventProperties);

                    return;
                }

                presenter.onOnceOffPaymentSuccess(onceOffResponse);

                // The success event uses the same property set as the failure events, minus the
                // errorCode key.
                HashMap<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("notificationType", request.getNotificationType());
                eventProperties.put("bank", request.getBeneficiaryBankCode());
                eventProperties.put("branch", request.getBeneficiaryBranchCode());
                eventProperties.put("accountType", request.getBeneficiaryAccountType());
                AnalyticsManager.getInstance().trackEvent("ONCEOFF_PAYMENT_SUCCESS", eventProperties);
            }

            @Override
            public void onNetworkError(NetworkErrorType type, int statusCode) {
                // Only a timeout is remapped, from TIME_OUT_EXCEPTION to PAYMENT_TIME_OUT. The
                // remapped value is what both the presenter and the analytics errorCode receive,
                // and every other type passes through unchanged.
                if(type.equals(NetworkErrorType.TIME_OUT_EXCEPTION))
                    type = NetworkErrorType.PAYMENT_TIME_OUT;

                presenter.onNetworkError(type);

                HashMap<String, Object> eventProperties = new HashMap<>();
                eventProperties.put("notificationType", request.getNotificationType());
                eventProperties.put("bank", request.getBeneficiaryBankCode());
                eventProperties.put("branch", request.getBeneficiaryBranchCode());
                eventProperties.put("accountType", request.getBeneficiaryAccountType());
                eventProperties.put("errorCode", type);
                AnalyticsManager.getInstance().trackEvent("ONCEOFF_PAYMENT_FAIL", eventProperties);
            }
        });
    }



    @Override
    public void payBeneficiary(Long BeneficiaryId, PayBeneficiaryRequest request, int flag) {
        String currentToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        final String authToken = "Bearer " + currentToken;
        // The header string is built before this check. When the token is empty, no service is
        // created and the presenter sees SESSION_TIME_OUT.
        if (TextUtils.isEmpty(currentToken)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        apiService = ApiClient.createService(ApiService.class, authToken);
        // flag 1 pays a beneficiary; any other value pays a third party
        if (flag == 1) {
            String beneficiaryID = BeneficiaryId.toString();
            // Each callback gets this interactor so it can use presenter and store
            // payBeneficiaryResponse; the beneficiary path also keeps the request for its
            // analytics events.
            apiService.payBeneficiary(beneficiaryID, request).enqueue(
                    new PayBeneficiaryCallback(this, request));
        } else {
            String ownAccountID = BeneficiaryId.toString();
            // The third-party callback gets only the id string, which it logs under the thirdParty
            // key instead of any request fields.
            apiService.payThirdPartyBeneficiary(ownAccountID, request).enqueue(
                    new ThirdPartyPayCallback(this, ownAccountID));
        }
    }


}
