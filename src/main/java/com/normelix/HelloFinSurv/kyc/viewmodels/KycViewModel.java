/*
 * Exposes the LiveData of a ResetPinRepository it creates itself, and forwards PIN reset requests
 * to it. Callers observe the getters for content, the reset response and errors after calling
 * requestPinReset.
 */
package com.normelix.HelloFinSurv.kyc.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.normelix.HelloFinSurv.kyc.repo.ResetPinRepository;
import com.normelix.HelloFinSurv.model.APIErrorResponse;
import com.normelix.HelloFinSurv.model.Content;
import com.normelix.HelloFinSurv.model.RequestPinResetResponse;

public class KycViewModel extends ViewModel {

    private ResetPinRepository repository;
    /**
     * Holds the last holder returned by getApiError; it is replaced on each call.
     */
    private LiveData<APIErrorResponse> apiError;

    public KycViewModel() {
        repository = new ResetPinRepository();
    }

    public MutableLiveData<Content> getContent() {
        return repository.getContentLiveData();
    }

    public MutableLiveData<RequestPinResetResponse> getPinResetResponse() {
        return repository.getPinResetLiveData();
    }

    /**
     * Fetched anew on each call, as resetPinAndRegister gives the repository a new holder per request.
     */
    public LiveData<APIErrorResponse> getApiError() {
        apiError = repository.getApiErrorLiveData();

        return apiError;
    }


    /**
     * Nothing is returned; results arrive through the LiveData the getters expose.
     */
    public void requestPinReset(String idNumber, String email, String phoneNumber) {
        repository.resetPinAndRegister(idNumber, email, phoneNumber);
    }

}
