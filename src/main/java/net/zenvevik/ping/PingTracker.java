/*
 * Routes log calls, events and screen views to every registered module. The constructor loads
 * AppInfo and UserInfo from one Storage and then calls setup on each module, so modules receive
 * both before any tracking call. Log calls merge their varargs into one message and take a
 * one-shot, per-thread tag if prepareTag was called. They then pass the level, tag, message and
 * any throwable to each module.
 */
package net.zenvevik.ping;

import android.app.Application;
import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Set;

public class PingTracker {

    private final Storage storage;
    /**
     * The tag is kept per thread so that a tag prepared on one thread does not label another
     * thread's message.
     */
    private final ThreadLocal<String> preparedTag = new ThreadLocal<>();

    final Set<PingModule> modules;
    final Application application;
    final AppInfo appInfo;
    final UserInfo userInfo;

    PingTracker(Application application, Set<PingModule> modules) {
        this.application = application;
        this.modules = modules;
        this.storage = new Storage(application);
        this.appInfo = AppInfoLoader.loadAppInfo(application, storage);
        this.userInfo = UserInfoLoader.loadUserInfo(application, storage);
        setupModules();
    }

    private void setupModules() {
        for (PingModule module : modules) {
            module.setup(appInfo, userInfo);
        }
    }

    public void trackEvent(Event event) {
        for (PingModule module : modules) {
            module.onEvent(event);
        }
    }

    public void trackScreen(Screen screen) {
        for (PingModule module : modules) {
            module.onScreenView(screen);
        }
    }

    /** Verbose */
    public void v(Object... args) {
        log(Log.VERBOSE, args);
    }

    /** Debug */
    public void d(Object... args) {
        log(Log.DEBUG, args);
    }

    /** Info */
    public void i(Object... args) {
        log(Log.INFO, args);
    }

    /** Warning */
    public void w(Object... args) {
        log(Log.WARN, args);
    }

    /** Error */
    public void e(Object... args) {
        log(Log.ERROR, args);
    }

    /** What a Terrible Failure */
    public void wtf(Object... args) {
        log(Log.ASSERT, args);
    }

    void prepareTag(String tag) {
        preparedTag.set(tag);
    }

    /**
     * If message is {@link String} and if there are any format arguments after the message they
     * are being treated as format arguments. Otherwise the args are joined with spaces; if
     * formatting fails, the message is the formatting error.
     */
    void log(int level, Object[] args) {
        String tag = this.preparedTag.get();
        // Removing the tag at once makes it apply to this one message only.
        if (tag != null) {
            this.preparedTag.remove();
        }
        Throwable t = null;
        String message = "";
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i != 0) {
                message += ' ';
            }
            if (i == 0 && arg instanceof String) {
                String format = (String) arg;
                int len = format.length();
                int formatArgCount = 0;
                // Every % counts as one specifier, so %% counts as two; a % at the end, or one
                // followed by a space, means the string is not treated as a format.
                for (int index = format.indexOf('%'); index != -1; index = format.indexOf('%', index + 1)) {
                    if (index == len - 1 || format.charAt(index + 1) == ' ') {
                        formatArgCount = 0;
                        break;
                    }
                    formatArgCount++;
                }
                // The string is formatted only if at least as many args follow as specifiers were
                // counted. Example: ("id %d", 7, ex) counts 1, becomes "id 7", skips past 7, and
                // then appends ex after a space. In contrast, ("%d %s", 5) counts 2 with only one
                // arg, so the raw string and " 5" are joined.
                if (formatArgCount > 0 && formatArgCount < args.length - i) {
                    try {
                        message += String.format(format, Arrays.copyOfRange(args, i + 1, i + 1 + formatArgCount));
                        i += formatArgCount;
                        continue;
                    } catch (IllegalFormatException e) {
                        t = e;
                        // A bad format replaces the whole message with the exception text, stops
                        // the loop, and reports the exception as the throwable.
                        message = e.getMessage();
                        break;
                    }
                }
            }
            message += arg;
            if (arg instanceof Throwable) {
                // A Throwable arg is both printed into the message and passed on; if there are
                // several, the last one wins.
                t = (Throwable) arg;
            }
        }
        for (PingModule module : modules) {
            module.onLog(level, tag, message, t);
        }
    }
}
