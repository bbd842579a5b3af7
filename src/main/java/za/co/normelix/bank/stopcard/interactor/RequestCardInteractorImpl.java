/*
 * Sends a replacement-card request and reports each outcome both to a presenter and to analytics.
 * execute needs a stored access token and a customer id on the request; if either is empty it
 * reports a session time-out and sends nothing. The request goes out asynchronously. A 201 is the
 * only success: it calls onSuccess and tracks REQUEST_CARD_SUCCESS. Every other outcome calls
 * onEmpty, onError, onNetworkError or showError and tracks REQUEST_CARD_FAIL. The callbacks read
 * card and cardRequestInformation only when the reply arrives.
 */
package za.co.normelix.bank.stopcard.interactor;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.CardRequestInformation;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.ReplaceCardRequest;
import za.co.normelix.bank.stopcard.interfaces.RequestCardContract;
import za.co.normelix.bank.stopcard.interfaces.RequestCardView;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

/**
 * Unlike the fetch interactors, this class keeps no response field; the outcome reaches the
 * presenter only through callbacks.
 */
public class RequestCardInteractorImpl extends za.co.normelix.bank.stopcard.interfaces.RequestCardInteractor {


    private RequestCardContract.IRequestCardPresenter presenter;
    private ApiService apiService;

    /**
     * The presenter is kept with its specific contract type, which exposes onSuccess without
     * arguments and getView.
     */
    public RequestCardInteractorImpl(RequestCardContract.IRequestCardPresenter presenter) {

        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void execute(ReplaceCardRequest  card, CardRequestInformation cardRequestInformation){
        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String bearerToken = "Bearer " + token;

        // An empty customer id is treated like a missing token: both give SESSION_TIME_OUT, so the
        // presenter cannot tell them apart.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(card.getCustomerId())) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

       // Created on each execute with the bearer string just built from the stored token.
       apiService = ApiClient.createService(ApiService.class,bearerToken);

       Call<BaseResponse> call = apiService
        .raiseReplaceCardTicket(card);

        // The anonymous callback captures card and cardRequestInformation, so any change to those
        // objects after execute returns shows up in the analytics events.
        call.enqueue(new ApiCallback<BaseResponse>(){

            @Override
            public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {

                // With no reply object, the presenter hears onEmpty, and a failure event with the
                // error code "response empty" is tracked.
                if (response == null) {
                    presenter.onEmpty(null);
                    HashMap<String, Object> requestCardFailed = new HashMap<String,Object>();
                    requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardDeliveryMethod());
                    requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardPickUpLocation());
                    requestCardFailed.put("errorCode", "response empty");
                    AnalyticsManager.getInstance().trackEvent("REQUEST_CARD_FAIL", requestCardFailed);
                } else if (response.isSuccessful()) {
                    
                    // Only status 201 counts as success; a 200 or 204 passes isSuccessful but
                    // still reaches the onError branch below.
                    if(response.code() ==201) {
                        presenter.onSuccess();
                        HashMap<String, Object> requestCardSuccess = new HashMap<String,Object>();
                        requestCardSuccess.put("cardDeliveryMethod", cardRequestInformation.getCardDeliveryMethod());
                        requestCardSuccess.put("cardDeliveryMethod", cardRequestInformation.getCardPickUpLocation());
                        requestCardSuccess.put("errorCode", "response empty");
                        AnalyticsManager.getInstance().trackEvent("REQUEST_CARD_SUCCESS", requestCardSuccess);
                    } else {
                        // A 2xx reply other than 201 gives onError(null) and a REQUEST_CARD_FAIL
                        // event.
                        presenter.onError(null);
                        HashMap<String, Object> requestCardFailed = new HashMap<String,Object>();
                        requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardDeliveryMethod());
                        requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardPickUpLocation());
                        requestCardFailed.put("errorCode", "Band Response");
                        AnalyticsManager.getInstance().trackEvent("REQUEST_CARD_FAIL", requestCardFailed);
                    }

                } else {
                    // Statuses outside 200 to 299 call onError first and then track a
                    // REQUEST_CARD_FAIL event marked "Response Failed".
                    presenter.onError(null);
                    HashMap<String, Object> requestCardFailed = new HashMap<String,Object>();
                    requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardDeliveryMethod());
                    requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardPickUpLocation());
                    requestCardFailed.put("errorCode", "Response Failed");
                    AnalyticsManager.getInstance().trackEvent("REQUEST_CARD_FAIL", requestCardFailed);
                }

            }

            @Override
            public void onNetworkError(NetworkErrorType failureType, int responseCode) {

                // The presenter is told first, so the analytics work that follows cannot delay the
                // error reaching it.
                presenter.onNetworkError(failureType);
                HashMap<String, Object> requestCardFailed = new HashMap<String,Object>();
                // The presenter's view must be a RequestCardView here; any other view type makes
                // this cast throw ClassCastException inside the callback.
                if(cardRequestInformation.getCardDeliveryMethod().equals(((RequestCardView)presenter.getView()).getContext().getResources().getString(R.string.delivery_hello_paisa_store))){
                    requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardPickUpLocation());
                } else {
                    requestCardFailed.put("cardDeliveryMethod", card.getDescription());
                }
                requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardDeliveryMethod());
                // The NetworkErrorType value itself is stored as the error code, not a string form
                // of it.
                requestCardFailed.put("errorCode", failureType);
                AnalyticsManager.getInstance().trackEvent("REQUEST_CARD_FAIL", requestCardFailed);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // The presenter gets the server's result code and description; the same code is
                // then recorded as the event's error code.
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                HashMap<String, Object> requestCardFailed = new HashMap<String,Object>();
                requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardDeliveryMethod());
                requestCardFailed.put("cardDeliveryMethod", cardRequestInformation.getCardPickUpLocation());
                requestCardFailed.put("errorCode", errorBody.getResult().getResponseCode());
                AnalyticsManager.getInstance().trackEvent("REQUEST_CARD_FAIL", requestCardFailed);
            }
        });
    }
}
