/*
 * Stand-in for the legacy Google Analytics (v4) SDK's logger (see GoogleAnalytics).
 */
package com.google.android.gms.analytics;

public class Logger {
    private int logLevel;

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
