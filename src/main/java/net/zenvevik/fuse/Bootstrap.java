package net.zenvevik.fuse;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zenvevik.fuse.components.ConfigurationContainer;
import net.zenvevik.fuse.components.ConfigurationProvider;
import net.zenvevik.fuse.inject.Injector;
import net.zenvevik.fuse.util.AndroidModule;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelFactory;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;

/**
 * A class for bootstrapping application wide ViewModel/component configuration
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Bootstrap {
    private final Application application;
    private final ConfigurationContainer.Builder configurationContainerBuilder;
    private final ViewModelRegistry.Builder viewModelRegistryBuilder;
    private ViewModelFactory viewModelFactory;

    // Package-private, so callers get an instance only through Fuse.configure.
    Bootstrap(Application application) {
        this.application = application;
        this.configurationContainerBuilder = new ConfigurationContainer.Builder();
        this.viewModelRegistryBuilder = new ViewModelRegistry.Builder();
    }

    /**
     * Register a custom {@link ConfigurationProvider}
     *
     * @param configurationProvider Configuration provider to register
     */
    public Bootstrap registerConfigProvider(ConfigurationProvider configurationProvider) {
        configurationContainerBuilder.registerProvider(configurationProvider);
        return this;
    }

    /**
     * Bind a {@link ViewModel} instance to its class, so that instance is used instead of
     * one created by the {@link ViewModelFactory}.
     *
     * @param viewModelClass {@link ViewModel} class
     * @param viewModel      {@link ViewModel} instance
     */
    public <VM extends ViewModel> Bootstrap bindViewModel(Class<VM> viewModelClass, VM viewModel) {
        viewModelRegistryBuilder.bindInstance(viewModelClass, viewModel);
        return this;
    }

    /**
     * Register {@link ViewModelFactory} for creating {@link ViewModel} classes.
     *
     * @param viewModelFactory ViewModelFactory to use
     */
    public Bootstrap viewModelFactory(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
        return this;
    }

    /**
     * Use a {@link Injector} to create the {@link ViewModel} classes.
     *
     * @param modules Modules to use for the injector
     */
    public Bootstrap modules(Object... modules) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before the insert at
        // index 0.
        final List<Object> modulesList = new ArrayList<>(Arrays.asList(modules));
        // AndroidModule always comes first, ahead of the caller's modules.
        modulesList.add(0, new AndroidModule(application));
        return injector(Injector.with(modulesList));
    }

    /**
     * Use a {@link Injector} to create the {@link ViewModel} classes.
     *
     * @param injector Injector to use
     */
    public Bootstrap injector(Injector injector) {
        // Replaces any factory set earlier. Whichever of viewModelFactory, modules or injector is
        // called last wins.
        this.viewModelFactory = new InjectorViewModelFactory(injector);
        return this;
    }

    /**
     * Install {@link ConfigurationProvider} and {@link ViewModelFactory} into Fuse
     */
    public void install() {
        // With no factory given, view models come from an injector holding only the AndroidModule.
        if (viewModelFactory == null) {
            viewModelFactory = new InjectorViewModelFactory(Injector.with(new AndroidModule(application)));
        }

        viewModelRegistryBuilder.factory(viewModelFactory);
        // Registered after all custom providers. The container calls providers in registration
        // order, so view model configuration is built and applied after theirs.
        configurationContainerBuilder.registerProvider(new ViewModelProvider(application, viewModelRegistryBuilder.build()));

        // setBaseConfiguration throws if a configuration is already set, so install can succeed
        // only once per process.
        Fuse.setBaseConfiguration(configurationContainerBuilder.build());
    }
}
