/*
 * Closes the SOFActivity given to its constructor on every broadcast it receives, without reading
 * the intent's action or extras.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SofFinishReceiver extends BroadcastReceiver {

        final SOFActivity activity;

        SofFinishReceiver(SOFActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    }
