/*
 * Broadcast receiver that finishes the DetailsActivity it was built with whenever any broadcast
 * reaches it; the received intent's contents are ignored.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DetailsFinishReceiver extends BroadcastReceiver {

        final DetailsActivity activity;

        DetailsFinishReceiver(DetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    }
