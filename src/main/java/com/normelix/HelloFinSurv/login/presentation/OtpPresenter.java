/*
 * Connects a ValidateOTPFragment to an OTP interactor. resendOtp and verifyOtp show the fragment's
 * loader and hand the work to an OtpPresenterImpl, which reports back through the four
 * ResultPresenter callbacks below. Every method casts the stored SignInView to
 * ValidateOTPFragment, so the view given to the constructor must be that fragment or a
 * ClassCastException is thrown. Each callback calls showError on the fragment before its own
 * action.
 */
package com.normelix.HelloFinSurv.login.presentation;

import android.widget.Toast;

import com.normelix.HelloFinSurv.login.ValidateOTPFragment;
import com.normelix.HelloFinSurv.login.contract.ResultPresenter;
import com.normelix.HelloFinSurv.login.contract.SignInView;
import com.normelix.HelloFinSurv.login.presenter.OtpPresenterImpl;

public class OtpPresenter extends ResultPresenter {

    /**
     * Does the OTP work; it is created in the constructor with this presenter as its result
     * listener.
     */
    private com.normelix.HelloFinSurv.login.contract.OtpPresenter otpInteractor;
    private SignInView view;

    public OtpPresenter(SignInView signInView) {
        super(signInView);
        view = signInView;
        otpInteractor = new OtpPresenterImpl(this);
    }


    @Override
    public void onError(Object errorBodyString, int requestCode) {
        ValidateOTPFragment fragment = (ValidateOTPFragment) view;
        fragment.showError();
        // The error body is not passed on; only the request code tells the fragment which attempt
        // failed.
        fragment.onAttemptFailed(null, requestCode);
    }

    @Override
    public void onSuccess(Object o) {
        ValidateOTPFragment fragment = (ValidateOTPFragment) view;
        fragment.showError();
        fragment.onOtpVerified(null);
    }

    @Override
    public void onFailure() {
        if(view != null) {
            ValidateOTPFragment fragment = (ValidateOTPFragment) view;
            fragment.showError();
            // The toast needs an attached fragment for its context and string, so it is skipped
            // when the fragment has no activity.
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getContext(), fragment.getString(2131952232), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onComplete() {
        if(view != null) {
            ValidateOTPFragment fragment = (ValidateOTPFragment) view;
            fragment.showError();
            fragment.showResendDialog();
        }
    }

    /**
     * To resend the OTP.
     */
    public void resendOtp() {
        ValidateOTPFragment fragment = (ValidateOTPFragment) view;
        fragment.showLoader();
        otpInteractor.sendOtp();
    }

    /**
     * To verify that the OTP is valid.
     * @param OTP               - Entered One Time Pin.
     * @param mobileNumber      - Phone number.
     */
    public void verifyOtp(String OTP, String mobileNumber) {
        ValidateOTPFragment fragment = (ValidateOTPFragment) view;
        fragment.showLoader();
        otpInteractor.verifyOtp(OTP, mobileNumber);
    }

}
