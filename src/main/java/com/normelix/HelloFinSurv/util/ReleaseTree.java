package com.normelix.HelloFinSurv.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * The Timber tree of release builds: debug, verbose and info lines are dropped; warnings and
 * errors go to the crash reports' log, and an error's throwable is recorded as a non-fatal.
 */
public class ReleaseTree extends Timber.Tree {

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (!isLoggable(tag, priority)) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log((priority == Log.WARN ? "W/" : "E/") + (tag != null ? tag : "") + ": " + message);
        if (t != null && priority >= Log.ERROR) {
            crashlytics.recordException(t);
        }
    }
}
