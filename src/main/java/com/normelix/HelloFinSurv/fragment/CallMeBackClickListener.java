/*
 * Forwards each click on its view to the call-me-back fragment's sendMessage and keeps no state
 * besides that fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class CallMeBackClickListener implements View.OnClickListener {
    final CallMeBackFragment fragment;

    CallMeBackClickListener(CallMeBackFragment callMeBackFragment) {
        this.fragment = callMeBackFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.sendMessage();
    }
}
