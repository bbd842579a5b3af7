/*
 * Shows each non-empty error string from the view model as a short toast on ResetPinActivity. The
 * raw Observer casts every value to String, so null or empty values show nothing.
 */
package com.normelix.HelloFinSurv.login.activity;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class ResetPinErrorObserver implements Observer {
    public final ResetPinActivity activity;

    public ResetPinErrorObserver(ResetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResetPinActivity activity = this.activity;
        String errorMsg = (String) obj;

        if (!TextUtils.isEmpty(errorMsg))
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
