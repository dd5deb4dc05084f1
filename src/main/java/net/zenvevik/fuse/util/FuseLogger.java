/*
 * Logs its arguments at info level under tag FUSE, joined by single spaces.
 */
package net.zenvevik.fuse.util;

import android.text.TextUtils;
import android.util.Log;

public final class FuseLogger {
    private static final String TAG = "FUSE";

    public static void i(Object... objects) {
        Log.i(TAG, TextUtils.join(" ", objects));
    }
}
