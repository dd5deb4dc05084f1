/*
 * Stand-in for com.google.firebase.crash.FirebaseCrash (Firebase Crash Reporting), written for
 * this project: it writes what it is given to Logcat and reports nothing.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    private static final String TAG = "FirebaseCrash";

    private FirebaseCrash() {
    }

    public static void log(String message) {
        Log.i(TAG, "log: " + message);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }
}
