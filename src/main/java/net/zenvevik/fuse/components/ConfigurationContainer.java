/*
 * Combines the configurations from an ordered list of providers behind one Configuration, after
 * first forwarding each call to an optional parent. Provider results are built lazily on the first
 * onApply for a restoration id and then cached. Components recreated with the same id therefore
 * get the same configuration objects, and onDestroy drops the cache entry.
 */
package net.zenvevik.fuse.components;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ConfigurationContainer implements Configuration {
    private final Configuration parent;
    private final List<ConfigurationProvider> providers;

    /**
     * Keys are restoration ids. Each list keeps provider order and leaves out providers that
     * returned null.
     */
    private final Map<String, List<Configuration>> componentConfigMap;

    public ConfigurationContainer(Configuration parent,
                                  List<ConfigurationProvider> providers) {
        this.parent = parent;
        this.providers = new LinkedList<>(providers);
        this.componentConfigMap = new HashMap<>();
    }

    @Override
    public void onApply(@NonNull Component component) {
        if (parent != null) {
            parent.onApply(component);
        }

        // Example: with providers A and B, where B returns null for this component, the cached
        // list holds only A's configuration. A second onApply with the same id reuses that list
        // without asking the providers again.
        List<Configuration> configurations = componentConfigMap.get(component.getRestorationId());
        if (configurations == null) {
            configurations = new LinkedList<>();
            for (ConfigurationProvider provider : providers) {
                Configuration configuration = provider.getConfiguration(component);
                if (configuration != null) {
                    configurations.add(configuration);
                }
            }

            componentConfigMap.put(component.getRestorationId(), configurations);
        }

        for (Configuration configuration : configurations) {
            configuration.onApply(component);
        }
    }

    @Override
    public void onRelease(@NonNull Component component) {
        if (parent != null) {
            parent.onRelease(component);
        }

        // A component that was never applied has no entry, so nothing beyond the parent is
        // released.
        List<Configuration> configurations = componentConfigMap.get(component.getRestorationId());
        if (configurations != null) {
            for (Configuration configuration : configurations) {
                configuration.onRelease(component);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull Component component) {
        if (parent != null) {
            parent.onDestroy(component);
        }

        // Removing the entry means a later onApply with this id queries the providers again.
        List<Configuration> configurations = componentConfigMap.remove(component.getRestorationId());
        if (configurations != null) {
            for (Configuration configuration : configurations) {
                configuration.onDestroy(component);
            }
        }
    }

    public static class Builder {
        private final Configuration parent;
        private final List<ConfigurationProvider> providers;

        public Builder() {
            this(null);
        }

        public Builder(Configuration parent) {
            this.parent = parent;
            this.providers = new LinkedList<>();
        }

        public Builder registerProvider(ConfigurationProvider configurationProvider) {
            providers.add(configurationProvider);
            return this;
        }

        public ConfigurationContainer build() {
            // The copy keeps providers registered after build out of the container that was built.
            return new ConfigurationContainer(parent, new LinkedList<>(providers));
        }
    }
}
