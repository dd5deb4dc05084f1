package net.zenvevik.howtoweb;

import java.lang.reflect.Field;

import net.zenvevik.fuse.Fuse;
import net.zenvevik.ping.Ping;

/**
 * App as a fresh process starts it. Robolectric makes a new application for every test but keeps
 * the classes loaded, so the process-wide state that App.onCreate sets up once per process is
 * cleared first.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            clear(Ping.class, "instance");
            clear(Fuse.class, "BASE_CONFIGURATION");
            clear(Class.forName("net.zenvevik.ping.AppInfoLoader"), "appInfo");
            // Branch keeps its session and request queue in singletons; a session left starting by
            // the previous test would wait forever for callbacks dropped with that test's looper.
            clear(io.branch.referral.Branch.class, "branchReferral_");
            clear(Class.forName("io.branch.referral.ServerRequestQueue"), "SharedInstance");
            clear(Class.forName("io.branch.referral.PrefHelper"), "prefHelper_");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
