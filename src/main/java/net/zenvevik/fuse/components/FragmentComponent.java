/*
 * Base support fragment that acts as a Component nested under the nearest ComponentParent, which
 * is either an enclosing fragment or the activity. In onCreate it fixes its restoration id and
 * asks that parent to set it up, and the request passes up the chain until an activity hands it to
 * Fuse. It also acts as a parent for its own children. On destruction it tells listeners whether
 * the activity is only changing configuration.
 */
package net.zenvevik.fuse.components;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class FragmentComponent extends Fragment implements ComponentParent, Component {
    private static final String KEY_RESTORATION_ID = "fuse.RESTORATION_ID";
    private final Set<LifecycleListener> lifecycleListeners;
    private String restorationId;
    private ComponentParent componentParent;

    public FragmentComponent() {
        this.lifecycleListeners = new HashSet<LifecycleListener>();
    }

    @Override
    public void setRetainInstance(boolean retain) {
        // Retaining is refused, and only false is passed on.
        if (retain) {
            throw new UnsupportedOperationException("FragmentComponent cannot be retained");
        }
        super.setRetainInstance(false);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
        }

        if (TextUtils.isEmpty(restorationId)) {
            restorationId = UUID.randomUUID().toString();
        }

        componentParent = findParent();
        if (componentParent == null) {
            throw new IllegalStateException("Parent must implement ComponentParent");
        }

        // Setup happens before super.onCreate, so the configuration is already applied when
        // subclass code that follows its super call runs.
        componentParent.setupComponent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        super.onSaveInstanceState(outState);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        // Listeners may remove themselves while being notified, so iterate over a copy
        for (LifecycleListener lifecycleListener : new ArrayList<>(lifecycleListeners)) {
            // A fragment that is no longer added counts as not changing configuration, so
            // listeners destroy its configuration rather than only releasing it.
            lifecycleListener.onComponentDestroyed(this, isAdded() && getActivity().isChangingConfigurations());
        }
    }

    @Override
    @NonNull
    public String getRestorationId() {
        return restorationId;
    }

    public void setRestorationId(String restorationId) {
        // Null or empty ids are rejected.
        if (TextUtils.isEmpty(restorationId)) {
            throw new IllegalStateException("Restoration id already set for " + this);
        }

        this.restorationId = restorationId;
    }

    @Nullable
    @Override
    public Component getParentComponent() {
        return componentParent;
    }

    /**
     * Walks up the parent fragments first, so the closest ComponentParent wins. The activity is
     * used only when no enclosing fragment is one.
     */
    private ComponentParent findParent() {
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof ComponentParent) {
                return (ComponentParent) parent;
            }

            parent = parent.getParentFragment();
        }

        final Activity activity = getActivity();
        return activity instanceof ComponentParent ? (ComponentParent) activity : null;
    }

    @Override
    public void setupComponent(@NonNull Component component) {
        // Valid only after onCreate has found the parent.
        componentParent.setupComponent(component);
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
