/*
 * Closes the given tab activity whenever a broadcast reaches this receiver, whatever the intent's
 * action or extras.
 */
package com.normelix.HelloFinSurv.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseActivityReceiver extends BroadcastReceiver {

    final TabHelloActivity activity;

    CloseActivityReceiver(TabHelloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
