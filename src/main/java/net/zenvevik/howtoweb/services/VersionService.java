package net.zenvevik.howtoweb.services;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.api.VersionApi;
import net.zenvevik.howtoweb.models.Version;
import net.zenvevik.howtoweb.models.VersionCheck;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class VersionService {

    /**
     * API used to check the version.
     */
    private final VersionApi versionApi;

    /**
     * Creates the version service.
     * @param versionApi API used to check the version.
     */
    @Inject
    public VersionService(final VersionApi versionApi) {
        this.versionApi = versionApi;
    }

    /**
     * This method calls the api method to check version.
     * @return Observable of the version check result.
     */
    public Observable<VersionCheck> versionCheck() {
        // map runs on the io thread, since it sits before observeOn.
        return versionApi.checkVersion(new Version(23, "android"))
            .map(response -> response.getData())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .unsubscribeOn(Schedulers.io())
            .doOnError(e -> {
                Logger.e(e);
            });
    }
}
