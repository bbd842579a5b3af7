/*
 * Runs a countdown that does nothing per tick. When it finishes, it resets the OTP fragment's pin
 * entry, shows the remaining attempts and the instructions title, and reveals the resend link. It
 * reads and writes the fragment's package-visible views and attemptsLeft directly, so the
 * fragment's view must exist when the timer finishes.
 */
package com.normelix.HelloFinSurv.login;

import android.os.CountDownTimer;
import android.view.View;

import com.normelix.HelloFinSurv.R;

class OtpResendTimer extends CountDownTimer {
    final ValidateOTPFragment otpFragment;
    OtpResendTimer(ValidateOTPFragment otpFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.otpFragment = otpFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {

        otpFragment.pinLockView.resetPinLockView();
        otpFragment.timerText.setVisibility(View.VISIBLE);
        // Two or more attempts get the plural message; one, zero or a negative count gets the
        // singular one.
        if(otpFragment.attemptsLeft>1){
            otpFragment.timerText.setText(otpFragment.getString(R.string.attempts_remaining_plural,otpFragment.attemptsLeft+""));
        }else{
            otpFragment.timerText.setText(otpFragment.getString(R.string.attempts_remaining_singular,otpFragment.attemptsLeft+""));

        }
        otpFragment.titleText.setText(otpFragment.getString(R.string.otp_instructions));

        if(otpFragment.resendText.getVisibility()!=View.VISIBLE){
            otpFragment.resendText.setVisibility(View.VISIBLE);
        }
    }
}
