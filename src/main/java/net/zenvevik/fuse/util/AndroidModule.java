/*
 * Two providers are needed because the Injector matches exact return types. Both return the same
 * Application, so a request for Context never gets an Activity.
 */
package net.zenvevik.fuse.util;

import android.app.Application;
import android.content.Context;

import net.zenvevik.fuse.inject.Provides;

/**
 * Injector module exposing the Application, also as a Context.
 */
public class AndroidModule {
    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application application() {
        return application;
    }

    @Provides
    public Context context() {
        return application;
    }
}
