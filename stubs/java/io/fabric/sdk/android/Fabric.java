/*
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK), written for this project: it writes
 * the kits it is given to Logcat and starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "with " + kit.getClass().getName());
        }
        return new Fabric();
    }
}
