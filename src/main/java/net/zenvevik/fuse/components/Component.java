package net.zenvevik.fuse.components;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Components are identifiable components
 */
@SuppressWarnings("NullableProblems")
public interface Component {
    /**
     * Called from the component's onDestroy.
     */
    interface LifecycleListener {
        /**
         * Called when the component is destroyed, if isChangingConfiguration is true the component
         * will be recreated with the same restoration Id.
         *
         * @param component              Component
         * @param isChangingConfiguration If true the component will be re-created with the same restoration id
         */
        void onComponentDestroyed(Component component, boolean isChangingConfiguration);
    }

    /**
     * Identifies the component across recreation. ConfigurationContainer keys its configurations
     * by this id, so it must be set before setup.
     */
    @NonNull
    String getRestorationId();

    /**
     * Null for a top-level activity.
     */
    @Nullable
    Component getParentComponent();

    void addLifecycleListener(LifecycleListener lifecycleListener);

    void removeLifecycleListener(LifecycleListener lifecycleListener);
}
