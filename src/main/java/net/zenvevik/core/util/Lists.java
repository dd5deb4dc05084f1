/*
 * Null-safe emptiness check for any Collection; null counts as empty.
 */
package net.zenvevik.core.util;

import java.util.Collection;

public final class Lists {
    private Lists() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
