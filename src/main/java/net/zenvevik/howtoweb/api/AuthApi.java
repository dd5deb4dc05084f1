/*
 * Retrofit login endpoints: email and password go as form fields, and the token variant puts the
 * token in the URL path. Password recovery uses the raw ResponseWrapper, so its data has no target
 * type.
 */
package net.zenvevik.howtoweb.api;

import net.zenvevik.howtoweb.models.LoginData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Single;

public interface AuthApi {

    @FormUrlEncoded
    @POST("auth/login")
    Single<ResponseWrapper<LoginData>> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("auth/recover")
    Single<ResponseWrapper> recoverPassword(@Field("email") String email);

    @POST("auth/token/{token}")
    Single<ResponseWrapper<LoginData>> loginToken(@Path("token") String token);

}
