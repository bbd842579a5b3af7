/*
 * Creates one Facebook AppEventsLogger bound to the application on first use and returns that same
 * logger to every caller. The synchronized method keeps concurrent first calls from creating two
 * loggers.
 */
package com.normelix.HelloFinSurv.analytics;

import com.facebook.appevents.AppEventsLogger;
import com.normelix.HelloFinSurv.CustomerApplication;

public class FacebookLoggerProvider {
    private static AppEventsLogger facebookLogger;

    public static synchronized AppEventsLogger getFacebookLogger() {
        if (facebookLogger == null) {
            synchronized (AppEventsLogger.class) {
                if (facebookLogger == null) {
                    facebookLogger = AppEventsLogger.newLogger(CustomerApplication.getInstance());
                }
            }
        }
        return facebookLogger;
    }
}
