/*
 * Writes errors and info lines through android.util.Log, under a fixed tag unless the caller gives
 * one.
 */
package net.zenvevik.core.util;

import android.util.Log;

/**
 * Static logging facade over {@link Log}.
 */
public final class Logger {
    private static final String TAG = "App";

    private Logger() {
    }

    public static void e(Throwable t) {
        // String.valueOf writes a missing message as "null" instead of passing null on.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
