/*
 * Base activity that acts as a root Component. It keeps a restoration id across recreation through
 * the saved state and installs Fuse after its own creation. It forwards child setup requests to
 * Fuse and tells lifecycle listeners when it is destroyed and whether a configuration change
 * caused it.
 */
package net.zenvevik.fuse.components;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.zenvevik.fuse.Fuse;

public abstract class ActivityComponent extends AppCompatActivity implements Component, ComponentParent {
    private static final String KEY_RESTORATION_ID = "fuse.RESTORATION_ID";
    private final Set<LifecycleListener> lifecycleListeners;
    private String restorationId;
    private boolean persistentConfiguration;

    public ActivityComponent() {
        this.lifecycleListeners = new HashSet<>();
        this.persistentConfiguration = false;
    }

    /**
     * The flag is read only in onCreate, so this must be called before that method runs, for
     * example from a subclass before it calls super.onCreate.
     */
    protected void usePersistentConfiguration(boolean isPersistent) {
        this.persistentConfiguration = isPersistent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
        }

        // A missing id (first launch) or an empty one gets a fresh UUID. A restored id lets the
        // configuration cached under it be found again.
        if (TextUtils.isEmpty(restorationId)) {
            restorationId = UUID.randomUUID().toString();
        }

        // The id is settled before super.onCreate, because fragments restored there may already
        // ask this activity to set them up, which reaches Fuse and reads this id.
        super.onCreate(savedInstanceState);
        Fuse.install(this, persistentConfiguration);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        super.onSaveInstanceState(outState);
    }

    @Override
    @NonNull
    public String getRestorationId() {
        return restorationId;
    }

    @Override
    public Component getParentComponent() {
        return null;
    }

    @Override
    public void setupComponent(@NonNull Component component) {
        Fuse.setupComponent(this, component);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Listeners may remove themselves while being notified, so iterate over a copy
        for (LifecycleListener lifecycleListener : new ArrayList<>(lifecycleListeners)) {
            lifecycleListener.onComponentDestroyed(this, isChangingConfigurations());
        }
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.remove(lifecycleListener);
    }
}
