/*
 * Supplies a component's Configuration; both component and result may be null.
 */
package net.zenvevik.fuse.components;

import android.support.annotation.Nullable;

/**
 * {@link Configuration} provider
 */
public interface ConfigurationProvider {
    @Nullable
    Configuration getConfiguration(@Nullable Component component);
}
