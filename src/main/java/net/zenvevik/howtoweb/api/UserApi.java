/*
 * Retrofit calls for the signed-in user: read the account, read and update the profile, and read
 * and save preferences.
 */
package net.zenvevik.howtoweb.api;

import net.zenvevik.howtoweb.models.Account;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.models.UserPreferences;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Single;

public interface UserApi {

    @GET("user")
    Single<ResponseWrapper<Account>> getUser();


    @GET("user/profile")
    Single<ResponseWrapper<Profile>> getUserProfile();

    /**
     * The image part name closes the quoted name and appends a filename, so its header reads
     * name="profileImage"; filename="image". The profile part is sent as JSON.
     */
    @Multipart
    @POST("user/profile")
    Single<ResponseWrapper<Profile>> updateUserProfile(
            @Part("profile") Profile profile,
            @Part("profileImage\"; filename=\"image") RequestBody profileImage
    );


    @GET("user/preferences")
    Single<ResponseWrapper<UserPreferences>> getPreferences();

    @POST("user/preferences")
    Single<ResponseWrapper> updateUserPreferences(@Body UserPreferences preferences);

}
