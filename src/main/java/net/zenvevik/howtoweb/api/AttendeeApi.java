/*
 * Retrofit attendee lookups; each call runs when its Single is subscribed, and path values are
 * URL-encoded, so the search text "a b" is sent as a%20b.
 */
package net.zenvevik.howtoweb.api;

import java.util.List;

import net.zenvevik.howtoweb.models.Attendee;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Single;

public interface AttendeeApi {

    @GET("conference/attendees/domain/{domainId}")
    Single<ResponseWrapper<List<Attendee>>> getAttendeesByDomain(@Path("domainId") int domainId);

    @GET("conference/attendees/search/{text}")
    Single<ResponseWrapper<List<Attendee>>> getAttendeesByText(@Path("text") String filterText);

}
