/*
 * Stand-in for an unserved logging library: analytics/ScreenAnalytics calls logging.core.Logger
 * with a format and its arguments. This thin class hands each call on to the served
 * timber.log.Timber (debug = d, error = e).
 */
package logging.core;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }
}
