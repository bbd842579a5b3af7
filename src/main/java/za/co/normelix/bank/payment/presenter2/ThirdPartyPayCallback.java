/*
 * Processes the reply to a third-party payment started by
 * OnceOffPaymentApiInteractor.payBeneficiary and reports it through the owner's presenter. It runs
 * the same checks in the same order as PayBeneficiaryCallback. Its PAY_RECIPIENT analytics events,
 * however, identify the payment by the id string under the thirdParty key rather than by request
 * fields. A body of the right type goes into the owner's payBeneficiaryResponse, the same field
 * the beneficiary path writes.
 */
package za.co.normelix.bank.payment.presenter2;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.PayBeneficiaryResponse;
import za.co.normelix.bank.utils.NetworkErrorType;

class ThirdPartyPayCallback extends ApiCallback<PayBeneficiaryResponse> {
    /**
     * Supplies the presenter for every notification and the shared field that holds the reply
     * body.
     */
    final OnceOffPaymentApiInteractor
            owner;
    /**
     * The id string passed to the service call, for example "42" for an id of 42L. It is used only
     * as the thirdParty analytics value.
     */
    final String thirdParty;

    ThirdPartyPayCallback(OnceOffPaymentApiInteractor owner, String thirdParty) {
        this.owner=owner;
        this.thirdParty=thirdParty;
    }
    @Override
    public void handleErrorBody(ErrorBody errorBody) {
        // The error body's response code is both shown to the view and logged as errorCode.
        owner. presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("thirdParty", thirdParty);
        eventProperties.put("errorCode", errorBody.getResult().getResponseCode());
        AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
    }

    @Override
    public void onNetworkError(NetworkErrorType type, int statusCode) {
        // Timeouts become PAYMENT_TIME_OUT for both the presenter and analytics; other types are
        // unchanged.
        if(type.equals(NetworkErrorType.TIME_OUT_EXCEPTION))
            type = NetworkErrorType.PAYMENT_TIME_OUT;
        owner.  presenter.onNetworkError(type);

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("thirdParty", thirdParty);
        eventProperties.put("errorCode", type);
        AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
    }

    @Override
    public void onSuccess(Call<PayBeneficiaryResponse> call, Response<PayBeneficiaryResponse> response) {
        if (response == null) {
            owner.   presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("thirdParty", thirdParty);
            eventProperties.put("errorCode", "response empty");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // An HTTP failure goes to onPayBeneficiaryError with null rather than onNetworkError.
        if (!response.isSuccessful()) {
            owner. presenter.onPayBeneficiaryError(null);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("thirdParty", thirdParty);
            eventProperties.put("errorCode", "Response Failed");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // instanceof is false for null, so a missing body is reported here as an internal error.
        if (!(response.body() instanceof PayBeneficiaryResponse)) {
            owner.   presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("thirdParty", thirdParty);
            eventProperties.put("errorCode", "Band Response");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // Assigned before its data is checked, so the owner's field can hold a reply with null
        // data even after the view was told of an error.
        owner.payBeneficiaryResponse = response.body();
        if (owner.payBeneficiaryResponse.getData() == null) {
            owner.    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("thirdParty", thirdParty);
            eventProperties.put("errorCode", "response empty");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // Reached only when the response, body and data are all present. The success event carries
        // the id but no errorCode.
        owner.    presenter.onPayBeneficiarySuccess(owner.payBeneficiaryResponse);

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("thirdParty", thirdParty);
        AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_SUCCESS", eventProperties);
    }
}
