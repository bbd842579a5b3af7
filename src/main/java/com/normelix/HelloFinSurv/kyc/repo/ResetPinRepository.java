package com.normelix.HelloFinSurv.kyc.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.model.APIErrorResponse;
import com.normelix.HelloFinSurv.model.Content;
import com.normelix.HelloFinSurv.model.RequestPinResetResponse;
import com.normelix.HelloFinSurv.model.ResetPinAndRegisterCallBackRequest;
import com.normelix.HelloFinSurv.network.FxApi;
import com.normelix.HelloFinSurv.network.RetrofitClient;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends a PIN reset request and reports the outcome through three LiveData holders: the success
 * body, a parsed API error, or a connection failure message.
 */
public class ResetPinRepository {
    private final FxApi apiService = RetrofitClient.getRetrofit().create(FxApi.class);
    RequestPinResetResponse pinResetResponse;
    MutableLiveData<RequestPinResetResponse> pinResetLiveData;
    MutableLiveData<APIErrorResponse> apiErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<Content> contentLiveData = new MutableLiveData<>();

    public ResetPinRepository() {
        // Instances created and discarded
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public MutableLiveData<Content> getContentLiveData() {
        return contentLiveData;
    }

    /**
     * Stays null until resetPinAndRegister has run, because this field is only assigned there.
     */
    public MutableLiveData<RequestPinResetResponse> getPinResetLiveData() {
        return pinResetLiveData;
    }

    public LiveData<APIErrorResponse> getApiErrorLiveData() {
        return apiErrorLiveData;
    }

    /**
     * Each call replaces all three holders, so observers must fetch them from the getters after
     * calling this. The callback posts into the holders created by the call that sent the
     * request, so a reply to an earlier call never reaches a later call's holders.
     */
    public void resetPinAndRegister(String msisdn, String UDID, String request) {
        pinResetLiveData = new MutableLiveData<>();
        apiErrorLiveData = new MutableLiveData<>();
        contentLiveData = new MutableLiveData<>();
        final MutableLiveData<RequestPinResetResponse> pinResetHolder = pinResetLiveData;
        final MutableLiveData<APIErrorResponse> apiErrorHolder = apiErrorLiveData;
        final MutableLiveData<Content> contentHolder = contentLiveData;

        ResetPinAndRegisterCallBackRequest resetPinAndRegisterCallBackRequest = new ResetPinAndRegisterCallBackRequest();
        // One error object per call, filled only on a non-2xx reply.
        APIErrorResponse apiErrorResponse = new APIErrorResponse();
        resetPinAndRegisterCallBackRequest.setRequest(request);
        resetPinAndRegisterCallBackRequest.setMsisdn(msisdn);
        resetPinAndRegisterCallBackRequest.setUDID(UDID);
        // The app channel is fixed, and callers cannot set it.
        resetPinAndRegisterCallBackRequest.setAppChannel("CustomerApp");
        Timber.i("ResetPinAndRegisterCallBackRequest Json: %s", new Gson().toJson(resetPinAndRegisterCallBackRequest));

        // fetch response
        apiService.requestPinReset(resetPinAndRegisterCallBackRequest).enqueue(new Callback<RequestPinResetResponse>() {


            @Override
            public void onResponse(Call<RequestPinResetResponse> call, Response<RequestPinResetResponse> response) {

                // Any 2xx code counts as success. Any other code takes the error branch.
                if (response.isSuccessful()) {
                    pinResetResponse = response.body();
                    pinResetHolder.postValue(pinResetResponse);
                } else {
                    try {
                        // The error body must be JSON with "message" and "code". If parsing fails
                        // or either key is missing, the error is still posted with the missing
                        // fields unset.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        apiErrorResponse.setErrorMessage(jsonObject.getString("message"));
                        apiErrorResponse.setErrorCode(jsonObject.getInt("code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    apiErrorHolder.postValue(apiErrorResponse);
                    Timber.i("MyMessage: %s", apiErrorResponse.getErrorMessage());
                }

                Timber.i("received response from check msisdn api status code: %d", response.code());
            }

            @Override
            public void onFailure(Call<RequestPinResetResponse> call, Throwable t) {
                // Transport failures with no HTTP reply go to contentLiveData, not
                // apiErrorLiveData, so callers must observe both.
                contentHolder.postValue(new Content(Content.Status.FAILED, "You seem to have lost connection briefly. Please try again."));
                Timber.e("check msisdn error %s", t.getMessage());
            }

        });


    }
}
