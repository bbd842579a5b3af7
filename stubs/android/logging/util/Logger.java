/*
 * Stand-in under an obfuscated library name: the network layer (BaseDataResponse) and the banking
 * module's API classes log through logging.util.Logger. This thin class hands each call on to the
 * served timber.log.Timber (log = d, debug = d with a tag, error = e with a tag).
 */
package logging.util;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
