/*
 * Posts the app's Version as a JSON body and gets back a VersionCheck inside the usual
 * ResponseWrapper.
 */
package net.zenvevik.howtoweb.api;

import net.zenvevik.howtoweb.models.Version;
import net.zenvevik.howtoweb.models.VersionCheck;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Single;

public interface VersionApi {

    @POST("version")
    Single<ResponseWrapper<VersionCheck>> checkVersion(@Body Version version);

}
