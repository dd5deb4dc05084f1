package net.zenvevik.ping;

import android.annotation.SuppressLint;
import android.app.Application;

import java.util.HashSet;
import java.util.Set;

/**
 * Static facade over one PingTracker; every call except configure throws IllegalStateException
 * until install() has run.
 */
public final class Ping {

    @SuppressLint("StaticFieldLeak")
    private static PingTracker instance;

    private static PingTracker instance() {
        if (instance == null) {
            throw new IllegalStateException("Ping must be configured by calling Ping.configure(application).install()");
        }
        return instance;
    }

    public static Builder configure(Application application) {
        return new Builder(application);
    }

    /**
     * If message is {@link String} and if there are any format arguments after the message
     * they are being treated as format arguments. Otherwise the args are joined with spaces.
     */
    public static void v(Object... args) {
        instance().v(args);
    }

    /**
     * If message is {@link String} and if there are any format arguments after the message
     * they are being treated as format arguments. Otherwise the args are joined with spaces.
     */
    public static void d(Object... args) {
        instance().d(args);
    }

    /**
     * If message is {@link String} and if there are any format arguments after the message
     * they are being treated as format arguments. Otherwise the args are joined with spaces.
     */
    public static void i(Object... args) {
        instance().i(args);
    }

    /**
     * If message is {@link String} and if there are any format arguments after the message
     * they are being treated as format arguments. Otherwise the args are joined with spaces.
     */
    public static void w(Object... args) {
        instance().w(args);
    }

    /**
     * If message is {@link String} and if there are any format arguments after the message
     * they are being treated as format arguments. Otherwise the args are joined with spaces.
     */
    public static void e(Object... args) {
        instance().e(args);
    }

    /**
     * If message is {@link String} and if there are any format arguments after the message
     * they are being treated as format arguments. Otherwise the args are joined with spaces.
     */
    public static void wtf(Object... args) {
        instance().wtf(args);
    }

    /**
     * Temporarily sets "tag" for the next logged message on the current thread.
     */
    public static PingTracker tag(String tag) {
        // Returns the tracker itself so a call can chain, e.g. Ping.tag("Net").w(...); events and
        // screens never consume the tag.
        PingTracker ping = instance();
        ping.prepareTag(tag);
        return ping;
    }

    public static void event(String category, String action) {
        event(new Event(category, action));
    }

    public static void event(Event event) {
        instance().trackEvent(event);
    }

    public static void screen(String screenName) {
        screen(new Screen(screenName));
    }

    public static void screen(Screen screen) {
        instance().trackScreen(screen);
    }

    public static AppInfo app() {
        return instance().appInfo;
    }

    public static UserInfo user() {
        return instance().userInfo;
    }

    /**
     * Modules are kept in a HashSet, so adding the same instance twice keeps one, and dispatch
     * order is unspecified.
     */
    public static class Builder {
        private final Application application;
        private final Set<PingModule> modules;
        private boolean logcat;
        private boolean debugBuild;

        private Builder(Application application) {
            this.logcat = false;
            this.debugBuild = false;
            this.application = application;
            this.modules = new HashSet<>();
        }

        public Builder setLogcatEnabled(boolean logcat) {
            this.logcat = logcat;
            return this;
        }

        /** Set to true if you're using a debug build. */
        public Builder setDebugBuild(boolean debugBuild) {
            this.debugBuild = debugBuild;
            return this;
        }

        public Builder addModule(PingModule module) {
            modules.add(module);
            return this;
        }

        public PingTracker build() {
            // Copied so repeated build() calls do not pile the logcat module into the builder's
            // own set.
            Set<PingModule> modules = new HashSet<>(this.modules);
            // Logcat output is on whenever either flag is set.
            if (debugBuild || logcat) {
                modules.add(new LogcatModule());
            }
            // Each build() makes a new tracker, but AppInfo stays cached from the first load in
            // this process.
            return new PingTracker(application, modules);
        }

        /**
         * Creates {@link PingTracker} (as the result of {@link #build()} call) set to the global instance property.
         * @throws IllegalStateException if {@link #install()} is called more than once
         */
        public void install() {
            // Ping.instance is assigned only after build() returns, so code run during
            // construction, module onLoad included, cannot use the static Ping methods.
            if (Ping.instance != null) {
                throw new IllegalStateException("Ping already configured");
            }
            Ping.instance = build();
        }
    }
}
