/*
 * Sends a proof-of-payment request to the server and turns the outcome into presenter calls and
 * analytics events. submitProofOfPayment first reads the stored access token. With no token it
 * reports a session timeout and makes no call; otherwise it builds an authorised service and
 * queues the request asynchronously. The callback sorts the result into success (HTTP 200), fail,
 * error, network error or a server error body. The null-response, non-200 and unsuccessful
 * branches also record a POP_INIT_FAIL event, while network errors and error bodies record
 * nothing.
 */
package za.co.normelix.bank.transaction.proofofpayment.interactor;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.ProofOfPaymentRequest;
import za.co.normelix.bank.transaction.proofofpayment.interfaces.ProofOfPaymentContract;
import za.co.normelix.bank.transaction.proofofpayment.interfaces.ProofOfPaymentInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class ProofOfPaymentApiInteractor extends ProofOfPaymentInteractor {

    /**
     * The same presenter that is handed to the superclass; every outcome of the request is
     * reported to it.
     */
    private ProofOfPaymentContract.IProofOfPaymentPresenter presenter;
    /**
     * Rebuilt on each submission from the token read at that moment, so the call always uses the
     * current stored token.
     */
    private ApiService apiService;

    public ProofOfPaymentApiInteractor(ProofOfPaymentContract.IProofOfPaymentPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void submitProofOfPayment(ProofOfPaymentRequest proofOfPaymentRequest) {

        // The token is read from preferences at call time; TextUtils.isEmpty treats both null and
        // "" as an ended session.
        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        if (TextUtils.isEmpty(token)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
        } else {
            // The token is passed to the client prefixed with "Bearer ".
            apiService = ApiClient.createService(ApiService.class, "Bearer " + token);

            Call<BaseResponse> call = apiService.sendProofOfPayment(proofOfPaymentRequest);

            // enqueue returns at once and the callbacks below arrive later, possibly after the
            // screen has gone, which is why the presenter checks its view for null.
            call.enqueue(new ApiCallback<BaseResponse>() {
                @Override
                public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {

                    // A null response is treated as an error, not a network failure, and is logged
                    // with the reason "response empty".
                    if (response == null) {

                        presenter.onError(null);
                        HashMap<String, Object> headerAttributes = new HashMap<String, Object>();
                        headerAttributes.put("errorCode", "response empty");
                        AnalyticsManager.getInstance().trackEvent("POP_INIT_FAIL", headerAttributes);

                    } else if (response.isSuccessful()) {

                        int statusCode = response.code();

                        // Only exactly 200 counts as success; another 2xx code such as 204 is
                        // reported through onFail instead.
                        if (statusCode == 200) {
                            presenter.onSuccess();
                            AnalyticsManager.getInstance().trackEventWithDefaults("POP_INIT_SUCCESS");
                        } else {
                            presenter.onFail(null);
                            HashMap<String, Object> headerAttributes = new HashMap<String, Object>();
                            headerAttributes.put("errorCode", "Band Response");
                            AnalyticsManager.getInstance().trackEvent("POP_INIT_FAIL", headerAttributes);
                        }

                    } else {
                        // Non-2xx responses that reach onSuccess end up here and are reported as
                        // errors.
                        presenter.onError(null);
                        HashMap<String, Object> headerAttributes = new HashMap<String, Object>();
                        headerAttributes.put("errorCode", "Response Failed");
                        AnalyticsManager.getInstance().trackEvent("POP_INIT_FAIL", headerAttributes);

                    }

                }

                @Override
                public void onNetworkError(NetworkErrorType networkErrorType, int httpStatusCode) {
                    presenter.onNetworkError(networkErrorType);
                }

                @Override
                public void handleErrorBody(ErrorBody errorBody) {
                    // The server's result code and description are passed on unchanged for
                    // display; errorBody and its result must be non-null here.
                    presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                }
            });
        }

    }
}
