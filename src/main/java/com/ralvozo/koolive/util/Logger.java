package com.ralvozo.koolive.util;

import android.util.Log;

/**
 * An object used for logging messages
 * that would produce lots of noise in logcat.
 */
public final class Logger {

    /**
     * Whether optional logs should be printed. By default, should be false.
     */
    private static final boolean enabled = false;

    /**
     * Single shared instance; the constructor is private.
     */
    public static final Logger instance = new Logger();

    private Logger() { }

    /**
     * Logs a debug message.
     * @param tag The tag used, will be modified to add prefix.
     * @param msg The message to be logged.
     */
    public final void logDebug(String tag, String msg) {
        // The flag is a compile-time false constant, so these calls print nothing unless it is
        // changed here.
        if (enabled) {
            // The tag gets the "OptionalLog" prefix, so filtering on the bare tag misses these
            // lines.
            Log.d("OptionalLog" + tag, msg);
        }
    }

    /**
     * Logs a debug message with throwable object.
     * @param tag The tag used, will be modified to add prefix.
     * @param msg The message to be logged.
     * @param throwable The throwable to be logged.
     */
    public final void logDebugWithThrowable(String tag, String msg, Throwable throwable) {
        if (enabled) {
            Log.d("OptionalLog" + tag, msg, throwable);
        }
    }

}
