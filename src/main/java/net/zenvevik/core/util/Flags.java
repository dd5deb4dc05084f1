package net.zenvevik.core.util;

/**
 * Bit flag helpers.
 */
public final class Flags {
    private Flags() {
    }

    /**
     * True when every bit of flag is set in flags.
     */
    public static boolean has(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public static int add(int flags, int flag) {
        return flags | flag;
    }
}
