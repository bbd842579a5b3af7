/*
 * Countdown that does nothing on each tick. When it finishes, it closes the fragment's progress
 * dialog, fetches rates again and clears the fragment's location timer.
 */
package com.normelix.HelloFinSurv.fragment;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
  private final AddRemittancePerCountryFragment fragment;

  ResendCountDownTimer(AddRemittancePerCountryFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }

  @Override
  public void onFinish() {
    // Dismissal is attempted only while the dialog is showing and the fragment is attached to an
    // activity that is not finishing. The field is set to null in every case.
    if (fragment.progressDialog != null && fragment.progressDialog.isShowing() && fragment.getActivity() != null &&
            !fragment.getActivity().isFinishing() && fragment.isAdded()) {
      fragment.progressDialog.dismiss();
    }
    fragment.progressDialog = null;
    fragment.fetchRates();
    AddRemittancePerCountryFragment.clearLocationTimer(fragment, null);
  }
}
