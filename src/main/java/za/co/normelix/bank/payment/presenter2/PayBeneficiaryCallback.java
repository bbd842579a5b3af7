/*
 * Processes the reply to a beneficiary payment started by
 * OnceOffPaymentApiInteractor.payBeneficiary and forwards each outcome through the owner's
 * presenter field. Each override sends exactly one view notification, then records one
 * PAY_RECIPIENT_FAIL or PAY_RECIPIENT_SUCCESS event. A body of the right type is stored in the
 * owner's shared payBeneficiaryResponse field before its data is checked.
 */
package za.co.normelix.bank.payment.presenter2;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.PayBeneficiaryRequest;
import za.co.normelix.bank.model.PayBeneficiaryResponse;
import za.co.normelix.bank.utils.NetworkErrorType;

/**
 * Handles the beneficiary payment result for OnceOffPaymentApiInteractor. It reports to the owner's
 * view and logs PAY_RECIPIENT events that carry only the request's notification type.
 */
class PayBeneficiaryCallback extends ApiCallback<PayBeneficiaryResponse> {
    /**
     * The interactor that started the call. Its presenter receives every notification, and its
     * payBeneficiaryResponse field receives the body.
     */
    final OnceOffPaymentApiInteractor
            owner;
    /**
     * Kept so the notification type can still be read after the reply arrives.
     */
    final PayBeneficiaryRequest request;

    PayBeneficiaryCallback(OnceOffPaymentApiInteractor owner, PayBeneficiaryRequest request) {
        this.owner=owner;
        this.request=request;
    }

    @Override
    public void handleErrorBody(ErrorBody errorBody) {
        // The error body's response code goes to showError and is also logged as the analytics
        // errorCode.
        owner.  presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("notificationType", request.getNotificationType());
        eventProperties.put("errorCode", errorBody.getResult().getResponseCode());
        AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
    }
    @Override
    public void onNetworkError(NetworkErrorType type, int statusCode) {
        // A timeout becomes PAYMENT_TIME_OUT before both the presenter call and the analytics
        // event, so the two always agree; other types pass through unchanged.
        if(type.equals(NetworkErrorType.TIME_OUT_EXCEPTION))
            type = NetworkErrorType.PAYMENT_TIME_OUT;
          owner.   presenter.onNetworkError(type);

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("notificationType", request.getNotificationType());
        eventProperties.put("errorCode", type);
        AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
    }

    @Override
    public void onSuccess(Call<PayBeneficiaryResponse> call, Response<PayBeneficiaryResponse> response) {
        if (response == null) {
            owner.     presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("notificationType", request.getNotificationType());
            eventProperties.put("errorCode", "response empty");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // An HTTP failure calls onPayBeneficiaryError with null, not onNetworkError, and is logged
        // as "Response Failed".
        if (!response.isSuccessful()) {
            owner.      presenter.onPayBeneficiaryError(null);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("notificationType", request.getNotificationType());
            eventProperties.put("errorCode", "Response Failed");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // A null body also fails this instanceof test, so an empty successful reply is reported
        // here as an internal error.
        if (!(response.body() instanceof PayBeneficiaryResponse)) {
            owner.  presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("notificationType", request.getNotificationType());
            eventProperties.put("errorCode", "Band Response");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // Stored on the owner before the data check, so the field can end up holding a reply whose
        // data is null. A later third-party reply can overwrite it.
        owner. payBeneficiaryResponse = response.body();
        if (owner.payBeneficiaryResponse.getData() == null) {
            owner.  presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);

            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("notificationType", request.getNotificationType());
            eventProperties.put("errorCode", "response empty");
            AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_FAIL", eventProperties);
            return;
        }

        // Reached only when the response, body and data are all non-null. The success event
        // carries no errorCode.
        owner.  presenter.onPayBeneficiarySuccess(owner.payBeneficiaryResponse);

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("notificationType", request.getNotificationType());
        AnalyticsManager.getInstance().trackEvent("PAY_RECIPIENT_SUCCESS", eventProperties);
    }
}
