/*
 * Conductor controller that takes part in a component tree. On its first view creation it finds
 * the nearest ComponentParent, which is an ancestor controller first and the activity otherwise,
 * and hands itself to that parent's setupComponent. It also acts as a ComponentParent for its own
 * children by passing their setup on to the same parent. Lifecycle listeners registered on it are
 * told when it is destroyed, including whether that happens because of a configuration change.
 */
package net.zenvevik.fuse.conductor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;

import java.util.HashSet;
import java.util.Set;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.ComponentParent;

public abstract class ControllerComponent extends Controller implements Component, ComponentParent {

    /**
     * A HashSet, so adding the same listener twice keeps one entry and the order of notification
     * is unspecified.
     */
    private final Set<Component.LifecycleListener> lifecycleListeners = new HashSet<>();
    private ComponentParent componentParent;
    /**
     * Lets onCreateView run its parent lookup and setup once per instance, although Conductor may
     * create the view many times.
     */
    private boolean initialized = false;

    public ControllerComponent(@Nullable Bundle args) {
        super(args);
    }

    @Override
    @NonNull
    protected final View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        if (!initialized) {
            componentParent = findParent();
            if (componentParent == null) {
                // Reached only when no parent controller and no activity implements
                // ComponentParent.
                throw new IllegalStateException("Parent must implement ComponentParent");
            }

            // Runs before the first inflateView, so a subclass's view code can rely on whatever
            // the parent set up.
            componentParent.setupComponent(this);
            initialized = true;
        }

        View view = inflateView(inflater, container);
        // Subclass hook that runs after inflation each time a view is created; the default does
        // nothing.
        onViewCreated(view);
        return view;
    }

    @NonNull
    protected abstract View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    protected void onViewCreated(@NonNull View view) {

    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();

        Log.i("WIRE", "onDestroy");

        for (Component.LifecycleListener lifecycleListener : lifecycleListeners) {
            // The flag is true only when an activity is present and is being recreated for a
            // configuration change; with no activity it is false.
            lifecycleListener.onComponentDestroyed(this, getActivity() != null && getActivity().isChangingConfigurations());
        }
    }

    private ComponentParent findParent() {
        // Walks up the controller chain and returns the nearest ancestor that is a
        // ComponentParent, so an outer parent is used only when no closer one exists.
        for (Controller controller = getParentController(); controller != null; controller = controller.getParentController()) {
            if (controller instanceof ComponentParent) {
                return (ComponentParent) controller;
            }
        }

        Activity activity = getActivity();
        return (activity instanceof ComponentParent) ? (ComponentParent) activity : null;
    }

    @Override
    public void setupComponent(@NonNull Component component) {
        // Depends on onCreateView having already run once, since componentParent is assigned only
        // there.
        componentParent.setupComponent(component);
    }

    @Override
    @NonNull
    public String getRestorationId() {
        // Uses Conductor's instance id, which that library keeps across state save and restore.
        return getInstanceId();
    }

    @Override
    @Nullable
    public Component getParentComponent() {
        // Null until the first onCreateView has found the parent.
        return componentParent;
    }

    @Override
    public void addLifecycleListener(Component.LifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(Component.LifecycleListener lifecycleListener) {
        lifecycleListeners.remove(lifecycleListener);
    }
}
