/*
 * Supplies the application's auto-initialized Branch instance through a @Provides method, and App
 * passes this module to Injector.with.
 */
package net.zenvevik.howtoweb;

import android.app.Application;

import io.branch.referral.Branch;

import net.zenvevik.fuse.inject.Provides;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Branch branch() {
        return Branch.getAutoInstance(application);
    }
}
