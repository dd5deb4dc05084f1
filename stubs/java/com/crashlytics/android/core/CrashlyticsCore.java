/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore (Fabric Crashlytics), written for
 * this project: it writes the user it is given to Logcat.
 */
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    private static final String TAG = "CrashlyticsCore";

    public CrashlyticsCore() {
    }

    public void setUserIdentifier(String identifier) {
        Log.i(TAG, "setUserIdentifier: " + identifier);
    }

    public void setUserEmail(String email) {
        Log.i(TAG, "setUserEmail: " + email);
    }

    public void setUserName(String name) {
        Log.i(TAG, "setUserName: " + name);
    }
}
