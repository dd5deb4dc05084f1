package net.zenvevik.app.scope;

import android.support.annotation.NonNull;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Configuration;

/**
 * This class can be used to wrap other configurations in order to extend their behaviour.
 * <p>
 * If the wrapped {@link Configuration} is null, its the same as no configuration
 */

public class ConfigurationWrapper implements Configuration {

    /**
     * May be null, in which case every callback does nothing, so a subclass can add behaviour with
     * no configuration underneath.
     */
    private final Configuration wrapped;

    public ConfigurationWrapper(Configuration wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Each callback only forwards, so subclasses override and call super to keep the wrapped
     * behaviour.
     */
    @Override
    public void onApply(@NonNull Component component) {
        if (wrapped != null) {
            wrapped.onApply(component);
        }
    }

    @Override
    public void onRelease(@NonNull Component component) {
        if (wrapped != null) {
            wrapped.onRelease(component);
        }
    }

    @Override
    public void onDestroy(@NonNull Component component) {
        if (wrapped != null) {
            wrapped.onDestroy(component);
        }
    }

}
