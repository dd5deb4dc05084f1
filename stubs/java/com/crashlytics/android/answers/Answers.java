/*
 * Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers), written for this
 * project: it writes the events it is given to Logcat and sends nothing.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";
    private static Answers instance;

    private Answers() {
    }

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "logCustom: " + event);
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, "logContentView: " + event);
    }
}
