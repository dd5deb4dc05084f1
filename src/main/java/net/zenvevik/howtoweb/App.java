/*
 * Sets up process-wide services when the application starts: analytics through Ping with debug and
 * logcat output off, an Injector over three modules, a view model registry whose factory builds
 * view models from that injector, and the base Fuse configuration. The injector field must be set
 * before any view model is resolved, since the factory reads it only when it is called.
 */
package net.zenvevik.howtoweb;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.layer.sdk.LayerClient;

import net.zenvevik.app.scope.ScopedViewModelProvider;
import net.zenvevik.fuse.Fuse;
import net.zenvevik.fuse.components.Configuration;
import net.zenvevik.fuse.components.ConfigurationContainer;
import net.zenvevik.fuse.inject.Injector;
import net.zenvevik.fuse.util.AndroidModule;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;
import net.zenvevik.howtoweb.api.ApiModule;
import net.zenvevik.ping.Ping;
import net.zenvevik.ping.fabric.FabricModule;
import net.zenvevik.ping.google.GoogleAnalyticsModule;

public class App extends MultiDexApplication {

    private Injector injector;

    public static App get(Context context) {
        // Throws ClassCastException if the application context is not an App.
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Ping.configure(this).setDebugBuild(false).setLogcatEnabled(false)
                .addModule(new FabricModule(this))
                .addModule(new GoogleAnalyticsModule(this, "UA-XXXXXXXX-X"))
                .install();

        injector = Injector.with(new AndroidModule(this), new AppModule(this), new ApiModule());

        ViewModelRegistry registry = new ViewModelRegistry.Builder()
                .factory(type -> {
                    // Each view model not bound in the registry is obtained from the injector and
                    // then has its fields injected.
                    ViewModel viewModel = injector.instance(type);
                    injector.injectFields(viewModel);
                    return viewModel;
                })
                .build();

        Configuration configuration = new ConfigurationContainer.Builder()
                .registerProvider(new ScopedViewModelProvider(this, registry)).build();
        Fuse.setBaseConfiguration(configuration);
        LayerClient.applicationCreated(this);
    }

    public Injector getInjector() {
        return injector;
    }
}
