/*
 * Stops a card with a server request and reports the result to a presenter and to analytics.
 * execute checks for a stored access token and reports a session time-out if there is none.
 * Otherwise it sends stopCard asynchronously with a service built from that token. Only status 200
 * is treated as success, giving onSuccess and a STOP_CARD_SUCCESS event. Every other path calls
 * onEmpty, onError, onNetworkError or showError and tracks STOP_CARD_FAIL. Every event carries the
 * request's reason code, read when the callback runs.
 */
package za.co.normelix.bank.stopcard.interactor;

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
import za.co.normelix.bank.model.StopCardRequest;
import za.co.normelix.bank.stopcard.interfaces.StopCardContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

/**
 * Holds no reply state; each execute reports its result only through the presenter and analytics
 * events.
 */
public class StopCardInteractorImpl extends za.co.normelix.bank.stopcard.interfaces.StopCardInteractor {


    private StopCardContract.IStopCardPresenter presenter;
    private ApiService apiService;

    /**
     * The presenter goes to the superclass and is also kept here under its specific type for the
     * callbacks.
     */
    public StopCardInteractorImpl(StopCardContract.IStopCardPresenter presenter) {
         super(presenter);
       this.presenter = presenter;
    }


    @Override
    public void execute(StopCardRequest stopCardRequest){
        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String bearerToken = "Bearer " + token;
        // A null or empty token sends SESSION_TIME_OUT, and execute returns before any service or
        // call exists.
        if (TextUtils.isEmpty(token)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // A fresh service is created for every request, using the bearer string built above.
        apiService = ApiClient.createService(ApiService.class,bearerToken);

        Call<BaseResponse> call = apiService
                .stopCard(stopCardRequest)  ;


        // The callback captures stopCardRequest, so the reason code in each event is read when the
        // reply arrives.
        call.enqueue(new ApiCallback<BaseResponse>(){

            @Override
            public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {

                // A missing reply gives onEmpty and a failure event whose error code is "response
                // empty".
                if (response == null) {
                    presenter.onEmpty(null);
                    HashMap<String, Object> stopCardFailed = new HashMap<String,Object>();
                    stopCardFailed.put("reasonCode", stopCardRequest.getReasonCode());
                    stopCardFailed.put("errorCode", "response empty");
                    AnalyticsManager.getInstance().trackEvent("STOP_CARD_FAIL", stopCardFailed);
                } else if (response.isSuccessful()) {

                    // Only 200 is success here; a 201 or 204 passes isSuccessful but goes to
                    // onError and a failure event.
                    if(response.code() == 200) {
                        presenter.onSuccess();
                        HashMap<String, Object> stopCardSuccess = new HashMap<String,Object>();
                        stopCardSuccess.put("reasonCode", stopCardRequest.getReasonCode());
                        AnalyticsManager.getInstance().trackEvent("STOP_CARD_SUCCESS", stopCardSuccess);
                    } else {
                        presenter.onError(null);

                        HashMap<String, Object> stopCardFailed = new HashMap<String,Object>();
                        stopCardFailed.put("reasonCode", stopCardRequest.getReasonCode());
                        stopCardFailed.put("errorCode", "Band Response");
                        AnalyticsManager.getInstance().trackEvent("STOP_CARD_FAIL", stopCardFailed);
                    }

                } else {
                    // In this branch the event is tracked before the presenter hears onError, the
                    // reverse of the order in the other branches.
                    HashMap<String, Object> stopCardFailed = new HashMap<String,Object>();
                    stopCardFailed.put("reasonCode", stopCardRequest.getReasonCode());
                    stopCardFailed.put("errorCode", "Response Failed");
                    AnalyticsManager.getInstance().trackEvent("STOP_CARD_FAIL", stopCardFailed);
                    presenter.onError(null);
                }

            }

            @Override
            public void onNetworkError(NetworkErrorType failureType, int responseCode) {

                // Presenter first, then a failure event whose error code is the NetworkErrorType
                // value itself, not a string.
                presenter.onNetworkError(failureType);
                HashMap<String, Object> stopCardFailed = new HashMap<String,Object>();
                stopCardFailed.put("reasonCode", stopCardRequest.getReasonCode());
                stopCardFailed.put("errorCode", failureType);
                AnalyticsManager.getInstance().trackEvent("STOP_CARD_FAIL", stopCardFailed);


            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // The error body's result code is shown to the user and also recorded as the
                // event's error code.
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                HashMap<String, Object> stopCardFailed = new HashMap<String,Object>();
                stopCardFailed.put("reasonCode", stopCardRequest.getReasonCode());
                stopCardFailed.put("errorCode", errorBody.getResult().getResponseCode());
                AnalyticsManager.getInstance().trackEvent("STOP_CARD_FAIL", stopCardFailed);
            }
        });
    }



}
