/*
 * Timer for the remittance screen that ignores its ticks. When it runs out, it closes any visible
 * progress dialog, sets the fragment's progress dialog reference to null, asks for rates with
 * fetchRates(false), and then sets the timer reference to null.
 */
package com.normelix.HelloFinSurv.fragment;

import android.os.CountDownTimer;

class SessionCountDownTimer extends CountDownTimer {
    final AddRemittanceFragment fragment;

    SessionCountDownTimer(AddRemittanceFragment remittanceFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = remittanceFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The dialog is closed only while the fragment is attached to a live activity.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() &&
                fragment.isAdded()) {
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        }
        // The reference is cleared whether or not the fragment is attached, and this happens
        // before fetchRates runs.
        fragment.progressDialog = null;
        fragment.fetchRates(false);
        fragment.locationTimer = null;
    }
}
