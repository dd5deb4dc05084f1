/*
 * Null-safe check for a null or zero-length string.
 */
package net.zenvevik.core.util;

public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
