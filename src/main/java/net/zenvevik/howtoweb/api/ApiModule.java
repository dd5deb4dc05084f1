/*
 * Builds the networking stack for the app's API and hands it out through @Provides methods: an
 * OkHttp client with logging, an auth interceptor and timeouts, a Gson instance, one Retrofit
 * built from both, and the typed API interfaces created from that Retrofit. The client, the
 * Retrofit and the API interfaces are marked @Singleton. The auth interceptor reads the session
 * token from Storage before each request to the API host, and it writes back any replacement token
 * the server returns, so Storage is the state shared between requests.
 */
package net.zenvevik.howtoweb.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import net.zenvevik.fuse.inject.Provides;
import net.zenvevik.howtoweb.services.Storage;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {

    private static final String BASE_URL = "https://api.event-app.example";

    /**
     * The setting that points the app at another backend, such as the stand-in in stubs/; without
     * it the app uses BASE_URL.
     */
    public static final String BASE_URL_SETTING = "howtoweb.api.url";

    /**
     * Header carrying the session token both ways: it is sent on requests to the API host and read
     * back from that host's responses.
     */
    public static final String TOKEN_HEADER_NAME = "X-MRAuth";

    @Singleton @Provides
    public OkHttpClient httpClient(Storage storage) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order added, so logging sees each request before the token
        // header is attached; at BASIC level it logs only the request and response lines, not
        // headers.
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new AuthInterceptor(storage))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();
    }

    @Provides
    public Gson gson() {
        GsonBuilder builder = new GsonBuilder();
        return builder.create();
    }

    /**
     * The base URL is read once here, when Retrofit is built, while AuthInterceptor reads the
     * system property again on each request.
     */
    @Singleton @Provides
    public Retrofit retrofit(OkHttpClient httpClient, Gson gson) {
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Singleton @Provides
    public AuthApi authApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    @Singleton @Provides
    public MessageCenterApi messageCenterApi(Retrofit retrofit) {
        return retrofit.create(MessageCenterApi.class);
    }

    @Singleton @Provides
    public AttendeeApi attendeeApi(Retrofit retrofit) {
        return retrofit.create(AttendeeApi.class);
    }

    @Singleton @Provides
    public UserApi userApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    @Singleton @Provides
    public ConferenceApi conferenceApi(Retrofit retrofit) {
        return retrofit.create(ConferenceApi.class);
    }

    @Singleton @Provides
    public VersionApi versionApi(Retrofit retrofit) {
        return retrofit.create(VersionApi.class);
    }

    private static String baseUrl() {
        return System.getProperty(BASE_URL_SETTING, BASE_URL);
    }

    private static class AuthInterceptor implements Interceptor {
        private final Storage storage;

        public AuthInterceptor(Storage storage) {
            this.storage = storage;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            boolean authenticatedRequest = isAuthenticatedRequest(request);
            if (authenticatedRequest) {
                // The token is kept under the USER_TOKEN key; a null or empty value sends the
                // request without the header.
                String userToken = storage.getString("USER_TOKEN", null);

                if (!TextUtils.isEmpty(userToken)) {
                    request = request.newBuilder()
                            .addHeader(TOKEN_HEADER_NAME, userToken)
                            .build();
                }
            }

            Response response = chain.proceed(request);

            if (authenticatedRequest) {
                // Any non-empty token in the response replaces the stored one, so later requests
                // send it; a missing header keeps the old token.
                String newUserToken = response.header(TOKEN_HEADER_NAME, null);

                if (!TextUtils.isEmpty(newUserToken)) {
                    storage.putString("USER_TOKEN", newUserToken);
                }
            }

            return response;
        }

        private boolean isAuthenticatedRequest(Request request) {
            // Compares only the host of the base URL, ignoring case, scheme and port: only requests
            // to that host get the stored token attached or may replace it.
            return request.url().host().equalsIgnoreCase(HttpUrl.parse(baseUrl()).host());
        }
    }

}
