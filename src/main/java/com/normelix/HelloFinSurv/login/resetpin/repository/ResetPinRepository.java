/*
 * Process-wide store behind the reset-PIN screens. It issues network calls through two Retrofit
 * clients and publishes their outcomes in LiveData fields that callers observe. Every call is
 * asynchronous and reports only through these fields, never by return value. reset() replaces all
 * four LiveData objects, so observers must fetch them again from the getters afterwards.
 */
package com.normelix.HelloFinSurv.login.resetpin.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.DefaultRetrofitProvider;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.login.network.api.PinApiService;
import com.normelix.HelloFinSurv.model.NewPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinResponse;
import com.normelix.HelloFinSurv.util.ConstantsFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPinRepository {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static ResetPinRepository instance;
    private MutableLiveData<String> errorMessage;
    private MutableLiveData<ResetPinResponse> resetPinResult;
    private MutableLiveData<ResetPinResponse> newPinResult;
    private MutableLiveData<Boolean> otpSentStatus;

    //Network
    private PinApiService apiService;
    private BankingApi bankingAuthApi;

    private ResetPinRepository(Context context) {
        // PIN requests use the default Retrofit client; the OTP request uses a banking client
        // built with the auth token constant.
        apiService = DefaultRetrofitProvider.getRetrofit().create(PinApiService.class);
        this.bankingAuthApi = RetrofitClientFactory.createBankingApi(BankingApi.class, ConstantsFile.BANKING_AUTH_TOKEN);
        reset();
    }

    public static ResetPinRepository getInstance(Context context) {
        // Later calls return the existing instance and ignore their argument.
        if (instance == null) instance = new ResetPinRepository(context);
        return instance;
    }

    /**
     * Creates new objects rather than clearing the old ones, so anything still observing a
     * previous object gets no further updates.
     */
    public void reset() {
        errorMessage = new MutableLiveData<>();
        errorMessage.postValue(null);
        resetPinResult = new MutableLiveData<ResetPinResponse>();
        errorMessage.postValue(null);
        otpSentStatus = new MutableLiveData<Boolean>();
        otpSentStatus.postValue(null);
        newPinResult = new MutableLiveData<ResetPinResponse>();
        newPinResult.postValue(null);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<ResetPinResponse> getNewPinResult() {
        return newPinResult;
    }

    public MutableLiveData<ResetPinResponse> getResetPinResult() {
        return resetPinResult;
    }

    public MutableLiveData<Boolean> getOtpSentStatus() {
        return otpSentStatus;
    }

    public void requestOtp(String msisdn) {
        bankingAuthApi.revokeToken(msisdn).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // true is posted whether the call succeeds, fails at HTTP level or never reaches
                // the server, so observers learn only that the attempt finished.
                otpSentStatus.postValue(true);
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                otpSentStatus.postValue(true);
            }
        });
    }

    public void submitNewPin(NewPinRequest request) {
        apiService.addCredentials(request).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(@NonNull Call<ResetPinResponse> call, @NonNull Response<ResetPinResponse> response) {
                // Posts only a 2xx response with a body. Any other response posts nothing, so in
                // that case no error reaches the observer.
                if (response.isSuccessful() && response.body() != null) {
                    ResetPinResponse object = response.body();
                    newPinResult.postValue(object);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResetPinResponse> call, @NonNull Throwable t) {
                // A network or conversion failure publishes the throwable's message, which may be
                // null.
                errorMessage.setValue(t.getMessage());
            }
        });
    }

    public void submitResetPin(ResetPinRequest request) {
        apiService.resetPin(request).enqueue(new Callback<ResetPinResponse>() {
            @Override
            public void onResponse(@NonNull Call<ResetPinResponse> call, @NonNull Response<ResetPinResponse> response) {
                ResetPinResponse object;
                // A non-2xx response gives a fixed generic message, while a 2xx response with no
                // body posts nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        object = response.body();
                        resetPinResult.postValue(object);
                    }
                } else {
                    errorMessage.postValue("Something went wrong");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResetPinResponse> call, @NonNull Throwable t) {
                errorMessage.setValue(t.getMessage());
            }
        });
    }
}
