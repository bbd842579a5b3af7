/*
 * Presenter contract for one-time-code flows: resend a code, or verify a code for a given msisdn.
 */
package com.normelix.HelloFinSurv.login.contract;

public abstract class OtpPresenter extends ViewContextPresenter {
    public OtpPresenter(BaseView view) {
        super(view);
    }

    public abstract void sendOtp();

    public abstract void verifyOtp(String msisdn, String otp);
}
