/*
 * Shows each non-empty error string from the view model as a short toast on NewPinActivity. The
 * raw Observer casts every value to String, so any non-string value would throw.
 */
package com.normelix.HelloFinSurv.login.activity;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class NewPinErrorObserver implements Observer {
    public final NewPinActivity activity;

    @Override
    public final void onChanged(Object obj) {
        NewPinActivity newPinActivity = this.activity;
        String errorMsg = (String) obj;

        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(newPinActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    public NewPinErrorObserver(NewPinActivity activity) {
        this.activity = activity;
    }
}
