/*
 * Keeps one Fuse per activity in a static map and uses a companion fragment to connect that
 * activity's components to a configuration. Bootstrap.install sets the application-wide
 * configuration once, and it is served as the default provider. An activity that implements
 * ConfigurationProvider supplies its own configuration instead. Each instance listens to
 * application lifecycle callbacks so it can drop its map entry when its activity is destroyed.
 * Components reach their configuration through get, either directly via setupComponent or via
 * install, which also sets the persistence flag.
 */
package net.zenvevik.fuse;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import net.zenvevik.fuse.components.CompanionFragment;
import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Configuration;
import net.zenvevik.fuse.components.ConfigurationProvider;

/**
 * Main Fuse class
 */
public final class Fuse implements ConfigurationProvider, Application.ActivityLifecycleCallbacks {
    private static final Map<Activity, Fuse> INSTANCES = new HashMap<>();
    private static Configuration BASE_CONFIGURATION;

    /**
     * Succeeds only once per process and throws on a second call, so Bootstrap.install must not
     * run twice.
     */
    public static void setBaseConfiguration(Configuration baseConfiguration) {
        if (BASE_CONFIGURATION != null) {
            throw new IllegalStateException("Default configuration already set");
        }

        BASE_CONFIGURATION = baseConfiguration;
    }

    @Nullable
    public static Configuration getBaseConfiguration() {
        return BASE_CONFIGURATION;
    }

    public static Bootstrap configure(Application application) {
        return new Bootstrap(application);
    }

    /**
     * Creates the instance lazily on first use. Later calls for the same activity return it until
     * onActivityDestroyed removes the entry.
     */
    public static Fuse get(Activity activity) {
        final Fuse instance;
        if (INSTANCES.containsKey(activity)) {
            instance = INSTANCES.get(activity);
        } else {
            instance = new Fuse(activity);
            INSTANCES.put(activity, instance);
        }

        return instance;
    }

    public static void install(Activity activity) {
        install(activity, false);
    }

    public static void install(Activity activity, boolean isPersistent) {
        get(activity).install(isPersistent);
    }

    public static void setupComponent(Activity activity, Component component) {
        get(activity).setup(component);
    }

    private CompanionFragment companionFragment;
    private Activity activity;

    /**
     * The companion fragment is installed or found right away. An activity that is itself a
     * Component is set up here, so it is configured as soon as Fuse is first reached for it.
     */
    private Fuse(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);

        if (activity instanceof ConfigurationProvider) {
            companionFragment = CompanionFragment.install(activity, (ConfigurationProvider) activity);
        } else {
            companionFragment = CompanionFragment.install(activity, this);
        }

        if (activity instanceof Component) {
            companionFragment.setupComponent((Component) activity);
        }
    }

    /**
     * Ignores the component and returns the base configuration, which is null if Bootstrap.install
     * has not run. In that case the companion fragment holds no configuration and setup calls do
     * nothing.
     */
    @Override
    public Configuration getConfiguration(Component component) {
        return BASE_CONFIGURATION;
    }

    public void install(boolean isPersistent) {
        companionFragment.setPersistent(isPersistent);
    }

    public void setup(Component component) {
        companionFragment.setupComponent(component);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Lifecycle callbacks fire for every activity in the application, so only this instance's
        // own activity ends it.
        if (activity != this.activity) {
            return;
        }

        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        INSTANCES.remove(activity);

        this.activity = null;
        this.companionFragment = null;
    }
}
