/*
 * Retrofit calls for the conference record and a startup search by name; both paths resolve
 * against the base URL, for example conference/startups/search/acme.
 */
package net.zenvevik.howtoweb.api;

import java.util.List;

import net.zenvevik.howtoweb.models.Conference;
import net.zenvevik.howtoweb.models.Startup;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Single;

public interface ConferenceApi {

    @GET("conference")
    Single<ResponseWrapper<Conference>> getConference();

    @GET("conference/startups/search/{startupName}")
    Single<ResponseWrapper<List<Startup>>> getStartupsForText(@Path("startupName") String startupName);

}
