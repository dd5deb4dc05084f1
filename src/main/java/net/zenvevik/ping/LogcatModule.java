/*
 * Ping module that writes logs, events and screen views to Android logcat, with events and screens
 * logged at INFO through their toString. When no tag is given, the tag is built from the first
 * stack frame after the Ping frames, in the form Class#method:line.
 */
package net.zenvevik.ping;

import android.util.Log;

public class LogcatModule extends PingModule {

    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_OVERFLOW_PREFIX = "";

    @Override
    public void onEvent(Event event) {
        onLog(android.util.Log.INFO, null, event.toString(), null);
    }

    @Override
    public void onScreenView(Screen screen) {
        onLog(android.util.Log.INFO, null, screen.toString(), null);
    }

    @Override
    public void onLog(int level, String tag, String message, Throwable t) {
        if (tag == null) {
            tag = getCallerName();
        }
        // ASSERT goes through Log.wtf, which takes the throwable itself; other levels append its
        // stack trace to the message instead.
        if (level == android.util.Log.ASSERT) {
            android.util.Log.wtf(tag, message, t);
        } else {
            if (t != null) {
                message += '\n' + android.util.Log.getStackTraceString(t);
            }
            android.util.Log.println(level, tag, message);
        }
    }

    private static String getCallerName() {
        String pingClass = Ping.class.getName();
        boolean foundPingClass = false;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Skips the first two frames of the stack walk itself. Ping, PingTracker and PingModule
        // all share Ping's name as a prefix, and LogcatModule frames before them are passed over
        // because foundPingClass is still false. The first frame after that run of Ping frames is
        // the caller.
        for (int i = 2; i < stackTraceElements.length; i++) {
            String className = stackTraceElements[i].getClassName();
            if (className.startsWith(pingClass)) {
                foundPingClass = true;
            } else if (foundPingClass) {
                return getTraceElementString(stackTraceElements[i]);
            }
        }
        // An empty tag results when no frame with the Ping prefix is on the stack.
        return "";
    }

    private static String getTraceElementString(StackTraceElement stackTraceElement) {
        StringBuilder buf = new StringBuilder();
        String className = stackTraceElement.getClassName();
        buf.append(className.substring(className.lastIndexOf(".") + 1));
        buf.append('#').append(stackTraceElement.getMethodName());
        if (stackTraceElement.getFileName() != null) {
            int lineNum = stackTraceElement.getLineNumber();
            if (lineNum >= 0) {
                buf.append(':').append(lineNum);
            }
        }
        return buf.toString();
    }
}
