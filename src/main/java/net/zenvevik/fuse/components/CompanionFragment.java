/*
 * Retained fragment, found by tag, that holds one activity's Configuration and drives it for every
 * component set up through it. setupComponent applies the configuration and registers for
 * destruction; onComponentDestroyed releases it and, on final destruction, destroys it. Because
 * the fragment is retained, the configuration survives configuration changes. When persistence is
 * on and the activity is destroyed without finishing, the configuration is parked in a static map
 * under the fragment's restoration id. It is taken back in onCreate when the fragment is restored
 * from saved state.
 */
package net.zenvevik.fuse.components;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.zenvevik.fuse.util.FuseLogger;

public class CompanionFragment extends Fragment implements Component.LifecycleListener {
    private static final String KEY_RESTORATION_ID = "fuse.RESTORATION_ID";
    private static final String KEY_PERSIST_STATE = "fuse.PERSIST_STATE";
    private static final String TAG_COMPANION_FRAGMENT = "fuse.COMPANION_FRAGMENT";
    /**
     * Shared by all activities. An entry lives from onDestroy until the restored fragment with the
     * same id removes it.
     */
    private static final Map<String, Configuration> SAVED_CONFIGURATIONS = new HashMap<>();

    /**
     * Installs Fuse fragment into an Activity and starts observing for destroyed components
     *
     * @param activity              Activity installing this fragment
     * @param configurationProvider ConfigurationProvider for the activity
     */
    public static CompanionFragment install(Activity activity, ConfigurationProvider configurationProvider) {
        FuseLogger.i("Saved Configurations: " + SAVED_CONFIGURATIONS.size());
        CompanionFragment companionFragment = find(activity);
        FuseLogger.i("install:" + activity + ":" + companionFragment);
        if (companionFragment == null) {
            companionFragment = new CompanionFragment();
            activity.getFragmentManager()
                    .beginTransaction()
                    .add(companionFragment, TAG_COMPANION_FRAGMENT)
                    .commit();
        }
        // A fragment that already holds a configuration, whether retained or taken back from the
        // saved map, keeps it. Only a fresh fragment asks the provider, passing a null component.
        if (companionFragment.componentConfiguration == null) {
            companionFragment.componentConfiguration = configurationProvider.getConfiguration(null);
        }
        return companionFragment;
    }

    public static boolean isInstalled(Activity activity) {
        CompanionFragment companionFragment = find(activity);
        return companionFragment != null && companionFragment.componentConfiguration != null;
    }

    private static CompanionFragment find(Activity activity) {
        return (CompanionFragment) activity.getFragmentManager().findFragmentByTag(TAG_COMPANION_FRAGMENT);
    }

    private boolean persistent;
    private Configuration componentConfiguration;
    private String restorationId;
    private boolean stateSaved;

    public CompanionFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onComponentDestroyed(Component component, boolean isChangingConfiguration) {
        FuseLogger.i("onComponentDestroy:" + hashCode() + ":" + component);
        if (componentConfiguration == null) {
            return;
        }

        component.removeLifecycleListener(this);

        componentConfiguration.onRelease(component);
        // For example, a rotation gives release only, and a finishing activity gives release then
        // destroy. After state was saved for persistence only release runs, because the
        // configuration lives on in the saved map.
        if (!isChangingConfiguration && !stateSaved) {
            FuseLogger.i("onComponentDestroyed:" + hashCode() + ":" + component);
            componentConfiguration.onDestroy(component);
        }
    }

    public void setupComponent(Component component) {
        FuseLogger.i("setupComponent:" + hashCode() + ":" + component);
        if (componentConfiguration == null) {
            return;
        }

        componentConfiguration.onApply(component);
        component.addLifecycleListener(this);
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    private boolean shouldPersistState() {
        // For example, a persistent activity destroyed by the system while not finishing is saved,
        // but a finishing one is not.
        return persistent && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
            this.persistent = savedInstanceState.getBoolean(KEY_PERSIST_STATE);

            // Only a persistent fragment takes its configuration back, and remove keeps the map
            // from holding it afterwards.
            if (persistent) {
                componentConfiguration = SAVED_CONFIGURATIONS.remove(this.restorationId);
            }
        } else {
            this.restorationId = UUID.randomUUID().toString();
        }
        FuseLogger.i("onCreate:" + hashCode() + ":" + savedInstanceState + ":" + componentConfiguration);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        outState.putBoolean(KEY_PERSIST_STATE, persistent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (shouldPersistState()) {
            FuseLogger.i("Save State:" + hashCode());
            SAVED_CONFIGURATIONS.put(restorationId, componentConfiguration);
            // Marks the state as saved, so later onComponentDestroyed calls skip onDestroy and the
            // parked configuration stays usable.
            stateSaved = true;
        }
        FuseLogger.i("onDestroy:" + hashCode());
        super.onDestroy();
    }
}
