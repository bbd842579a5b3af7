/*
 * Runnable that shows a long toast holding a string resource looked up by numeric id through the
 * owner fragment of its ResumeState.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

class CallMeBackErrorRunnable implements Runnable {
    final CallMeBackFragment.ResumeState host;

    CallMeBackErrorRunnable(CallMeBackFragment.ResumeState host) {
        this.host = host;
    }

    @Override
    public void run() {
        Toast.makeText(host.owner.getActivity(), host.owner.getResources().getString(2131952416), Toast.LENGTH_LONG).show();
    }
}
