/*
 * Handler bound to the looper it is given; every message ends the activity through
 * finishWithResult, passing true only when msg.what equals 1.
 */
package com.normelix.HelloFinSurv.picker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ActivityHandler extends Handler {
    final CustomCameraActivity activity;

    ActivityHandler(CustomCameraActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.finishWithResult(msg.what == 1);
    }
}
