package logging.util;

/**
 * Logging calls of the network layer (BaseDataResponse) and the banking module's API classes,
 * handed on to the app's own Logger, so they print only while its live logging is on.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        com.normelix.HelloFinSurv.util.Logger.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        com.normelix.HelloFinSurv.util.Logger.d(tag, message);
    }

    public static void error(String tag, String message) {
        com.normelix.HelloFinSurv.util.Logger.e(tag, message);
    }
}
