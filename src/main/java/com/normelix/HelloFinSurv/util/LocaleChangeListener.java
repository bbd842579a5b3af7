package com.normelix.HelloFinSurv.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This Receiver captures locale changes made through system settings and reapplies the language saved in the app's
 * preferences, if any.
 */
public class LocaleChangeListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // set current locale to app language
        String language = new Prefs(context).getLanguage();
        // Without a saved language the system locale is left as it is.
        if (language != null) {
            Util.setLanguage(context, language);
        }
    }
}
