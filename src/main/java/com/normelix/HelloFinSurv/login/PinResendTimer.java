/*
 * Runs a countdown that ignores ticks. On finish, it puts the PIN fragment back into a fresh entry
 * state: it clears the pin view, refreshes the remaining attempts, restores the title, hides the
 * message text and shows the attempts text.
 */
package com.normelix.HelloFinSurv.login;

import android.os.CountDownTimer;
import android.view.View;

import com.normelix.HelloFinSurv.R;

class PinResendTimer extends CountDownTimer {
    final PinFragment pinFragment;
    PinResendTimer(PinFragment pinFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.pinFragment = pinFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {

        pinFragment.pinLockView.resetPinLockView();
        pinFragment.showRemainingAttempts();

        pinFragment.titleText.setText(pinFragment.getString(R.string.mbanking_pin));

        // The visibility checks only skip redundant set calls; the end state is the same either
        // way.
        if (pinFragment.messageText.getVisibility() == View.VISIBLE) {
            pinFragment.messageText.setVisibility(View.GONE);
        }

        if (pinFragment.attemptsText.getVisibility() != View.VISIBLE) {
            pinFragment.attemptsText.setVisibility(View.VISIBLE);
        }
    }
}
