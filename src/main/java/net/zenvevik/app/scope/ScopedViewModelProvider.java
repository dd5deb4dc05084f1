/*
 * Lets a component annotated with BindViewModel own a view model and share it with its
 * descendants. For an annotated component, getConfiguration resolves and creates the named model,
 * records it in boundViewModels under the component's restoration id, and wraps the chosen
 * configuration so that destroying the component removes the entry and destroys the model. For any
 * other ViewModelControl, it walks up the parent chain looking for a recorded model of exactly the
 * mapped type. Because the map is shared, an owner must be configured before its descendants, and
 * it is visible to them only until the owner is destroyed.
 */
package net.zenvevik.app.scope;

import android.app.Application;
import android.support.annotation.NonNull;

import java.util.HashMap;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.ViewModelProvider;
import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Configuration;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;

/**
 * {@link ViewModelProvider} implementation which support view model scopes with {@link BindViewModel} annotation.
 */

@SuppressWarnings("unchecked")
public class ScopedViewModelProvider extends ViewModelProvider {

    // Stores already created customized ViewModels by BindViewModel annotation.
    private final HashMap<String, ViewModel> boundViewModels = new HashMap<>();

    public ScopedViewModelProvider(Application application, ViewModelRegistry viewModelRegistry) {
        super(application, viewModelRegistry);
    }

    /**
     * A null component takes the non-annotated branch and reaches the base provider, since null is
     * not a ViewModelControl.
     */
    @Override
    public Configuration getConfiguration(Component component) {
        if (component != null &&
                component.getClass().isAnnotationPresent(BindViewModel.class)) {

            BindViewModel annotation = component.getClass().getAnnotation(BindViewModel.class);

            ViewModel viewModel = viewModelRegistry.resolveViewModel(annotation.value());

            // A registry that cannot resolve the annotated type is treated as a setup error, and
            // configuration stops instead of going on with no model.
            if (viewModel == null) {
                throw new IllegalStateException("Bound view model cannot be null, in: " + component.getClass().getName());
            } else {
                if (viewModel instanceof ComponentViewModel) {
                    ((ComponentViewModel) viewModel).performCreate(application);
                }
            }

            // Save the ViewModel in the map
            boundViewModels.put(component.getRestorationId(), viewModel);

            Configuration configuration;

            if (component instanceof ViewModelControl) {
                Class<? extends ViewModel> mappedViewModelType = viewModelRegistry.getMapping().getViewModelType(
                        (Class<? extends ViewModelControl>) component.getClass());
                // Classes must be exactly equal. When the annotated component's own mapped type is
                // the bound type, it reuses the bound instance instead of getting a separate one,
                // and a subclass or superclass does not match.
                if (viewModel.getClass().equals(mappedViewModelType)) {
                    configuration = new SharedViewModelConfiguration(viewModel);
                } else {
                    configuration = super.getConfiguration(component);
                }
            } else {
                configuration = super.getConfiguration(component);
            }

            return new BoundViewModelConfigurationWrapper(configuration, viewModel);

        } else {
            if (component instanceof ViewModelControl) {
                Class<? extends ViewModel> mappedViewModelType = viewModelRegistry.getMapping().getViewModelType(
                        (Class<? extends ViewModelControl>) component.getClass());

                Component parentComponent = component.getParentComponent();

                // Ancestors are checked nearest first. An ancestor bound to a different type is
                // skipped, and the search goes on to its parent.
                while (parentComponent != null) {
                    if (boundViewModels.containsKey(parentComponent.getRestorationId())) {
                        ViewModel boundViewModel = boundViewModels.get(parentComponent.getRestorationId());

                        if (boundViewModel.getClass().equals(mappedViewModelType)) {
                            return new SharedViewModelConfiguration(boundViewModel);
                        }
                    }
                    parentComponent = parentComponent.getParentComponent();
                }
            }
            return super.getConfiguration(component);
        }
    }

    private static class SharedViewModelConfiguration extends ViewModelProvider.ViewModelConfiguration {

        SharedViewModelConfiguration(ViewModel viewModel) {
            super(viewModel);
        }

        /**
         * Destroying a component that only shares the model leaves the model alone, because the
         * owner's wrapper destroys it.
         */
        @Override
        public void onDestroy(@NonNull Component component) {
            // no-op.
        }
    }

    private class BoundViewModelConfigurationWrapper extends ConfigurationWrapper {

        private final ViewModel viewModel;

        BoundViewModelConfigurationWrapper(Configuration wrapped, ViewModel viewModel) {
            super(wrapped);
            this.viewModel = viewModel;
        }

        @Override
        public void onDestroy(@NonNull Component component) {
            super.onDestroy(component);
            // Once the entry is removed, descendants configured after this point no longer find
            // the model.
            boundViewModels.remove(component.getRestorationId());

            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).performDestroy();
            }
        }
    }

}
