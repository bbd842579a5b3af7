package com.normelix.HelloFinSurv.util;

public class Logger {

    /**
     * When false, every level method returns without touching msg, so even a null msg causes no
     * error.
     */
    public static boolean liveLogEnabled;

    private static boolean areLogsEnabled() {
        return liveLogEnabled;
    }

    /**
     * Debug level entry point; messages longer than 4000 characters are processed in chunks.
     *
     * @param tag Used to identify the source of a log message.
     * @param msg The message.
     */
    public static void d(String tag, String msg) {
        try {
            // With logs enabled, a null msg throws NullPointerException here, and the catch below
            // prints it.
            if (areLogsEnabled()) {
                if (msg.length() > 4000) {
                    msg.substring(0, 4000);
                    // Recurses on the text past the first 4000 characters; a 9000-character
                    // message makes further calls with 5000 and then 1000 characters.
                    d(tag, msg.substring(4000));
                }
            }
        } catch (Exception e) {
            // Any failure while logging is printed and swallowed, never passed to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Error level entry point; messages longer than 4000 characters are processed in chunks.
     *
     * @param tag Used to identify the source of a log message.
     * @param msg The message.
     */
    public static void e(String tag, String msg) {
        try {
            if (areLogsEnabled()) {
                if (msg.length() > 4000) {
                    msg.substring(0, 4000);
                    e(tag, msg.substring(4000));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Info level entry point; messages longer than 4000 characters are processed in chunks.
     *
     * @param tag Used to identify the source of a log message.
     * @param msg The message.
     */
    public static void i(String tag, String msg) {
        try {
            if (areLogsEnabled()) {
                if (msg.length() > 4000) {
                    msg.substring(0, 4000);
                    i(tag, msg.substring(4000));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verbose level entry point; messages longer than 4000 characters are processed in chunks.
     *
     * @param tag Used to identify the source of a log message.
     * @param msg The message.
     */
    public static void v(String tag, String msg) {
        try {
            if (areLogsEnabled()) {
                if (msg.length() > 4000) {
                    msg.substring(0, 4000);
                    v(tag, msg.substring(4000));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Warning level entry point; messages longer than 4000 characters are processed in chunks.
     *
     * @param tag Used to identify the source of a log message.
     * @param msg The message.
     */
    public static void w(String tag, String msg) {
        try {
            if (areLogsEnabled()) {
                if (msg.length() > 4000) {
                    msg.substring(0, 4000);
                    w(tag, msg.substring(4000));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
