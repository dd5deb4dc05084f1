/*
 * Retrofit calls for the user's contacts: the list, suggestions, and per-contact read, action,
 * delete and save, each keyed by the contact id in the path. It also has a form POST that
 * exchanges a nonce for a LayerToken.
 */
package net.zenvevik.howtoweb.api;

import java.util.List;

import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.models.ContactAction;
import net.zenvevik.howtoweb.models.LayerToken;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Single;

public interface MessageCenterApi {

    @GET("contacts")
    Single<ResponseWrapper<List<Contact>>> contacts();

    @GET("contacts/suggestions")
    Single<ResponseWrapper<List<Contact>>> contactSuggestions();

    @GET("contacts/{id}")
    Single<ResponseWrapper<Contact>> contact(@Path("id") long id);

    /**
     * The ContactAction body is serialized to JSON by the Gson converter set up in ApiModule.
     */
    @POST("contacts/{id}")
    Single<ResponseWrapper<Contact>> contactAction(@Path("id") long id, @Body ContactAction action);

    @DELETE("contacts/{id}")
    Single<ResponseWrapper<Contact>> deleteContact(@Path("id") long id);

    @PUT("contacts/{id}")
    Single<ResponseWrapper<Contact>> saveContact(@Path("id") long id);

    @FormUrlEncoded
    @POST("auth/layer")
    Single<ResponseWrapper<LayerToken>> layerToken(@Field("nonce") String nonce);

}
