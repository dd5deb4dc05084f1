package net.zenvevik.fuse;

import android.support.annotation.NonNull;

import net.zenvevik.fuse.inject.Injector;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelFactory;

/**
 * Provides a {@link ViewModelFactory} using {@link Injector} to instantiate models from the specified modules.
 */
public class InjectorViewModelFactory implements ViewModelFactory {
    private final Injector injector;

    /**
     * Every view model is built with injector.instance, so the injector must be able to construct
     * each class that is requested.
     */
    public InjectorViewModelFactory(Injector injector) {
        this.injector = injector;
    }

    @NonNull
    @Override
    public ViewModel createViewModel(@NonNull Class<? extends ViewModel> viewModelClass) {
        return injector.instance(viewModelClass);
    }
}
