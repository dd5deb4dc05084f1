/*
 * Holds the default registry and resolves view models for control classes. It asks a
 * ViewModelMapping for the class, then returns a pre-bound instance or a fresh one from a
 * ViewModelFactory. The Builder collects the mapping, the factory and bound instances, and fills
 * in defaults at build time. installDefault must run once before getDefault, which throws
 * otherwise.
 */
package net.zenvevik.fuse.viewmodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ViewModelRegistry {
    private static ViewModelRegistry DEFAULT_INSTANCE;

    public static ViewModelRegistry getDefault() {
        if (DEFAULT_INSTANCE == null) {
            throw new IllegalStateException("ViewModelRegistry not initialized with a default instance");
        }
        return DEFAULT_INSTANCE;
    }

    public static void installDefault(ViewModelRegistry registry) {
        // Installing null leaves the slot empty, so isInitialized stays false and a later
        // installDefault still succeeds.
        if (DEFAULT_INSTANCE != null) {
            throw new IllegalStateException("ViewModelRegistry already initialized with a default instance");
        }
        DEFAULT_INSTANCE = registry;
    }

    public static boolean isInitialized() {
        return DEFAULT_INSTANCE != null;
    }

    private final Map<Class<? extends ViewModel>, ViewModel> viewModelInstances;
    private final ViewModelMapping mapping;
    private final ViewModelFactory factory;

    private ViewModelRegistry(Map<Class<? extends ViewModel>, ViewModel> viewModelInstances, ViewModelMapping mapping, ViewModelFactory factory) {
        this.viewModelInstances = viewModelInstances;
        this.mapping = mapping;
        this.factory = factory;
    }

    @Nullable
    public ViewModel resolve(@NonNull Class<? extends ViewModelControl> viewModelControl) {
        Class<? extends ViewModel> viewModelClass = mapping.getViewModelType(viewModelControl);
        return resolveViewModel(viewModelClass);
    }

    @Nullable
    public ViewModel resolveViewModel(Class<? extends ViewModel> viewModelClass) {
        // A null class yields null. A bound class returns the same shared instance on every call,
        // including a bound null. Any other class asks the factory anew each time, and the result
        // is not cached.
        return viewModelClass == null ? null : viewModelInstances.containsKey(viewModelClass) ?
                viewModelInstances.get(viewModelClass) : factory.createViewModel(viewModelClass);
    }

    public ViewModelMapping getMapping() {
        return mapping;
    }

    public static class Builder {
        private final Map<Class<? extends ViewModel>, ViewModel> viewModelInstances;
        private ViewModelMapping mapping;
        private ViewModelFactory factory;

        public Builder() {
            this.viewModelInstances = new HashMap<>();
        }

        public Builder mapping(ViewModelMapping mapping) {
            this.mapping = mapping;
            return this;
        }

        public Builder factory(ViewModelFactory factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Binding the same class twice keeps the later instance.
         */
        public <VM extends ViewModel> Builder bindInstance(Class<VM> viewModelClass, VM viewModel) {
            viewModelInstances.put(viewModelClass, viewModel);
            return this;
        }

        public ViewModelRegistry build() {
            ViewModelFactory factory = this.factory;
            // An unset factory and an unset mapping fall back to DefaultViewModelFactory and
            // DefaultViewModelTypeResolver.
            if (factory == null) {
                factory = new DefaultViewModelFactory();
            }

            ViewModelMapping mapping = this.mapping;
            if (mapping == null) {
                mapping = new DefaultViewModelTypeResolver();
            }

            // Copying the map means later bindInstance calls on this Builder do not reach
            // registries already built.
            Map<Class<? extends ViewModel>, ViewModel> viewModels = new HashMap<>(viewModelInstances);

            return new ViewModelRegistry(viewModels, mapping, factory);
        }
    }
}
