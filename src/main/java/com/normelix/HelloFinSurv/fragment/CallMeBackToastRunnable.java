/*
 * Runnable that shows the app's generic error string as a long toast on the activity of the owner
 * fragment held by its CallMeBackFragment ResumeState.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

import com.normelix.HelloFinSurv.R;

class CallMeBackToastRunnable implements Runnable {

    final CallMeBackFragment.ResumeState host;

    CallMeBackToastRunnable(CallMeBackFragment.ResumeState host) {
        this.host = host;
    }

    @Override
    public void run() {
        Toast.makeText(host.owner.getActivity(), host.owner.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
    }
}
