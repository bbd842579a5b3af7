/*
 * Thin AndroidViewModel that forwards every call to the ResetPinRepository singleton. Because the
 * repository is shared, all instances of this view model see the same LiveData and results.
 */
package com.normelix.HelloFinSurv.login.resetpin.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.normelix.HelloFinSurv.login.resetpin.repository.ResetPinRepository;
import com.normelix.HelloFinSurv.model.NewPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinRequest;
import com.normelix.HelloFinSurv.model.ResetPinResponse;

public class ResetPinViewModel extends AndroidViewModel {

    private ResetPinRepository repository;

    public ResetPinViewModel(Application application) {
        super(application);
        repository = ResetPinRepository.getInstance(application.getApplicationContext());
    }


    /**
     * Replaces the repository's LiveData objects, so observers obtained before this call must
     * re-read the getters.
     */
    public void reset() {
        repository.reset();
    }

    public LiveData<String> getErrorMessage() {
        return repository.getErrorMessage();
    }

    /**
     * Unlike the other getters, this one exposes the mutable type, so callers can set the value
     * directly.
     */
    public MutableLiveData<ResetPinResponse> getNewPinResult() {
        return repository.getNewPinResult();
    }

    public LiveData<ResetPinResponse> getResetPinResult() {
        return repository.getResetPinResult();
    }

    public LiveData<Boolean> getOtpSentStatus() {
        return repository.getOtpSentStatus();
    }

    /**
     * Results arrive in getOtpSentStatus, not as a return value.
     */
    public void requestOtp(String msisdn) {
        repository.requestOtp(msisdn);
    }

    public void submitNewPin(NewPinRequest request) {
        repository.submitNewPin(request);
    }

    public void submitResetPin(ResetPinRequest request) {
        repository.submitResetPin(request);
    }
}
