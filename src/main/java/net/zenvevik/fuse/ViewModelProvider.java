/*
 * Supplies view-model configurations to components. It resolves a ViewModel from the registry by
 * the component's class and returns a Configuration that hands the model to the component and
 * forwards the component's apply, release and destroy steps to it. Only components implementing
 * ViewModelControl get one. ComponentViewModel instances also receive the application context and
 * their attach, detach and destroy callbacks.
 */
package net.zenvevik.fuse;

import android.app.Application;
import android.support.annotation.NonNull;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Configuration;
import net.zenvevik.fuse.components.ConfigurationProvider;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;

/**
 * Provides a {@link ViewModel} to a {@link Component}, if a {@link ViewModel} provides
 * lifecycle methods it will call those as well. The {@link ViewModel} has the same lifecycle
 * as the {@link Component} it is attached to.
 */
@SuppressWarnings("WeakerAccess")
public class ViewModelProvider implements ConfigurationProvider {
    protected final ViewModelRegistry viewModelRegistry;
    protected final Application application;

    public ViewModelProvider(Application application, ViewModelRegistry viewModelRegistry) {
        this.application = application;
        this.viewModelRegistry = viewModelRegistry;
    }

    @Override
    public Configuration getConfiguration(Component component) {
        if (!(component instanceof ViewModelControl)) {
            return null;
        }

        // ConfigurationContainer caches the result per restoration id until onDestroy, so this
        // lookup and performCreate run once per id, not on every rotation.
        final ViewModel viewModel = viewModelRegistry.resolve((Class) component.getClass());
        if (viewModel != null) {
            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).performCreate(application);
            }

            return new ViewModelConfiguration(viewModel);
        } else {
            return null;
        }
    }

    public static class ViewModelConfiguration implements Configuration {
        protected final ViewModel viewModel;

        public ViewModelConfiguration(final ViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * After a configuration change, the recreated component receives the same model again, and
         * onAttach is called for each new instance.
         */
        @Override
        public void onApply(@NonNull Component component) {
            ((ViewModelControl) component).setViewModel(viewModel);

            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).onAttach(component);
            }
        }

        @Override
        public void onRelease(@NonNull Component component) {
            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).onDetach(component);
            }
        }

        /**
         * Clears the component's reference before the model is destroyed, so the component does
         * not go on holding a destroyed model.
         */
        @Override
        public void onDestroy(@NonNull Component component) {
            ((ViewModelControl) component).setViewModel(null);

            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).performDestroy();
            }
        }
    }
}
