package com.normelix.HelloFinSurv.billpayment;

import android.os.CountDownTimer;

class PaymentTimeoutTimer extends CountDownTimer {
    final BillPaymentTransactionFragment fragment;

    PaymentTimeoutTimer(BillPaymentTransactionFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * On expiry the progress dialog is dismissed and cleared. Then rates are reloaded and the
     * location timer is cleared, so a late location fix does not load the rates again.
     */
    @Override
    public void onFinish() {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        // Nulled even when it was not showing, so later code sees no dialog.
        fragment.progressDialog = null;
        fragment.loadRemitRate(false);
        fragment.locationTimer = null;
    }
}
