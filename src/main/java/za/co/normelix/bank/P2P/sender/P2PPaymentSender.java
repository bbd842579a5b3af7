/*
 * Sends a P2P payment to the backend with Retrofit and reports the outcome to the presenter,
 * tracking an analytics event for each outcome. sendPayment reads the stored access token, builds
 * an authorised ApiService and enqueues the call. ApiCallback then routes the result to one of
 * three paths: an HTTP response, a parsed error body, or a network failure. Each path calls the
 * presenter first, then tracks P2P_PAYMENT_SUCCESS or P2P_PAYMENT_FAIL with the beneficiary's
 * cellphone number.
 */
package za.co.normelix.bank.P2P.sender;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.HashMap;

import logging.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.P2P.interfaces.P2PPaymentAction;
import za.co.normelix.bank.P2P.interfaces.P2PPaymentContract;
import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.P2PRequest;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class P2PPaymentSender extends P2PPaymentAction {

  /**
   * Same presenter passed to the superclass, kept here for use inside the callbacks.
   */
  private P2PPaymentContract.IP2PPaymentPresenter presenter;

  /**
   * Rebuilt on each send, so it carries the token stored at that moment.
   */
  private ApiService apiService;

  public P2PPaymentSender(P2PPaymentContract.IP2PPaymentPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  @Override
  public void sendPayment(final P2PRequest request) {
    String token =
        PreferenceHelper.getInstance(
                CustomerApplication.getInstance().getApplicationContext())
            .getAccessToken();
    // No token means no session, so a session time-out is reported and no request is made.
    if (TextUtils.isEmpty(token)) {
      presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
      return;
    }
    apiService =
        ApiClient.createService(
                ApiService.class, "Bearer " + token);

    Call<BaseResponse> call = apiService.makeP2PPayment(request);
    // enqueue runs the request asynchronously, so the presenter may have detached by the time a
    // callback runs.
    call.enqueue(new ApiCallback<BaseResponse>() {
      @Override
      public void onSuccess(Call<BaseResponse> call,
          Response<BaseResponse> response) {
        Logger.debug("response status : response raw " +
                response.isSuccessful() +
                " : " +
                response.raw());
        // Only HTTP 200 counts as success. Another 2xx code, such as 204, goes to onPaymentError
        // with no detail, and a non-2xx response goes to onResponseFailure.
        if (response.isSuccessful()) {
          if (response.code() == 200) {
            presenter.onPaymentSuccess();
            HashMap<String, Object> map = new HashMap<>();
            map.put("cellphone", request.getBeneficiaryMsisdn());
            AnalyticsManager.getInstance().trackEvent("P2P_PAYMENT_SUCCESS", map);
          } else {
            presenter.onPaymentError(null);
            HashMap<String, Object> map = new HashMap<>();
            map.put("cellphone", request.getBeneficiaryMsisdn());
            map.put("errorCode", "Band Response");
            AnalyticsManager.getInstance().trackEvent("P2P_PAYMENT_FAIL", map);
          }
        } else {
          presenter.onResponseFailure(null);
          HashMap<String, Object> map = new HashMap<>();
          map.put("cellphone", request.getBeneficiaryMsisdn());
          map.put("errorCode", "Response Failed");
          AnalyticsManager.getInstance().trackEvent("P2P_PAYMENT_FAIL", map);
        }
      }

      @Override
      public void handleErrorBody(ErrorBody err) {
        // Compares the backend response code, ignoring case, with a code from string resources,
        // reading the context through presenter.getView(). A match is passed to onPaymentError as
        // the error object; any other code goes to showError with its description.
        if (err.getResult().getResponseCode().equalsIgnoreCase(presenter.getView().getContext().getString(R.string.error_code_non_hp_customer))) {
          presenter.onPaymentError(err.getResult().getResponseCode());
          HashMap<String, Object> map = new HashMap<>();
          map.put("cellphone", request.getBeneficiaryMsisdn());
          map.put("errorCode", err.getResult().getResponseCode());
          AnalyticsManager.getInstance().trackEvent("P2P_PAYMENT_FAIL", map);
        } else {
          presenter.showError(err.getResult().getResponseCode(),
              err.getResult().getResponseDescription());
          HashMap<String, Object> map = new HashMap<>();
          map.put("cellphone", request.getBeneficiaryMsisdn());
          map.put("errorCode", err.getResult().getResponseCode());
          AnalyticsManager.getInstance().trackEvent("P2P_PAYMENT_FAIL", map);
        }
      }

      @Override
      public void onNetworkError(NetworkErrorType type, int code) {
        // The network error type doubles as the analytics error code; the numeric code argument is
        // not used.
        presenter.onNetworkError(type);
        HashMap<String, Object> map = new HashMap<>();
        map.put("cellphone", request.getBeneficiaryMsisdn());
        map.put("errorCode", type);
        AnalyticsManager.getInstance().trackEvent("P2P_PAYMENT_FAIL", map);
      }
    });
  }
}
