/*
 * Keeps the current account in a behavior relay and serves the account, preferences, profile and
 * domain lists from it. getAccount starts a single network load when nothing is pending and the
 * relay is empty or holds a failed load's wrapper; the result is posted to the relay as a wrapper.
 * Login, token login and profile updates post to the same relay, so any open subscriber sees the
 * change. resetUser clears the stored token and posts a wrapper with no account. Network calls run
 * on the io scheduler and deliver on the Android main thread.
 */
package net.zenvevik.howtoweb.services;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.api.ErrorWrapper;
import net.zenvevik.howtoweb.api.ResponseWrapper;
import net.zenvevik.howtoweb.api.UserApi;
import net.zenvevik.howtoweb.models.Account;
import net.zenvevik.howtoweb.models.AccountWrapper;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.models.UserPreferences;
import net.zenvevik.howtoweb.utils.ApiError;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class UserService {
    /**
     * isLoggedIn reads this storage key and resetUser clears it.
     */
    public static final String KEY_USER_TOKEN = "USER_TOKEN";
    private final UserApi userApi;
    private final AuthService authService;
    private final Storage storage;
    private final Application application;

    /**
     * Replays its latest wrapper to each new subscriber. State 1 carries an account from a load or
     * login, 2 is posted by resetUser and 3 by a failed load, both without an account.
     */
    private BehaviorRelay<AccountWrapper> accountRelay;
    /**
     * Non-null only while a load is in flight, so getAccount treats it as the pending flag.
     */
    private Single<Account> userAccountObservable;

    @Inject
    public UserService(UserApi userApi, AuthService authService, Storage storage, Application application) {
        this.userApi = userApi;
        this.authService = authService;
        this.storage = storage;
        this.application = application;

        accountRelay = BehaviorRelay.create();
    }

    private void loadUserAccount() {
        // The field is assigned before the subscribe below, and callbacks arrive later on the main
        // thread, so the pending flag is set for the whole request.
        userAccountObservable = userApi.getUser()
                .map(response -> {
                    if (response.getError() != null) {
                        // Throwing sends a server-reported error to onError, which posts state 3
                        // so a later getAccount retries.
                        throw new ApiError(response.getError());
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        userAccountObservable.subscribe(new Observer<Account>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Clearing the field on either outcome marks the request as finished; a failed
                // load's wrapper lets the next getAccount() load again.
                userAccountObservable = null;
                accountRelay.call(new AccountWrapper(3, null));
            }

            @Override
            public void onNext(Account account) {
                userAccountObservable = null;
                accountRelay.call(new AccountWrapper(1, account));
            }
        });
    }

    public Observable<UserPreferences> getPreference() {
        // take(1) makes this complete with the first wrapper that holds an account instead of
        // following later relay updates.
        return getAccount().filter(accountWrapper -> accountWrapper.getAccount() != null).take(1)
                .map(accountWrapper -> accountWrapper.getAccount().getPreferences());
    }

    public Observable<AccountWrapper> getAccount() {
        // A request starts only when none is pending and the relay holds no wrapper, or the one of
        // a failed load. Other wrappers are replayed to callers instead of a new fetch.
        if (userAccountObservable == null && (!accountRelay.hasValue() || accountRelay.getValue().getState() == 3)) {
            // Builds and subscribes the request itself.
            loadUserAccount();
        }
        // Callers receive the relay, not the request, so they see the current wrapper and every
        // later one.
        return accountRelay;
    }

    public Observable<Profile> getProfile(){
         // Wrappers without an account, such as states 2 and 3, are skipped until one with an
         // account arrives.
         return getAccount().filter(accountWrapper -> accountWrapper.getAccount() != null)
                 .map(accountWrapper -> accountWrapper.getAccount().getProfile()).take(1);
    }
    public Observable<List<Integer>> getDomains(){
        // Emits the domain list of the first available profile, then completes.
        return getProfile().flatMap(profile -> {
            return Observable.just(profile.getDomains());
        });
    }
    public Observable<List<Integer>> getInterestDomains(){
        return getProfile().flatMap(profile -> {
            return Observable.just(profile.getInterests());
        });
    }
    /**
     * A null image Uri sends no image part.
     */
    public Observable<Profile> updateProfile(Profile profile, Uri uploadImageUri){

        return userApi.updateUserProfile(profile,formatUploadImage(uploadImageUri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(userUpdateResponse -> {
                    if (userUpdateResponse.getError() != null) {
                        throw new ApiError(userUpdateResponse.getError());
                    }
                    // This expects the relay to already hold a wrapper with an account. Its
                    // profile is replaced in place and the same wrapper is re-posted so
                    // subscribers are notified.
                    AccountWrapper accountWrapper = accountRelay.getValue();
                    accountWrapper.getAccount().setProfile(userUpdateResponse.getData());
                    accountRelay.call(accountWrapper);
                    return userUpdateResponse.getData();                    
                }).toObservable().doOnError(e -> {
                    Logger.e(e);
                });
    }

    public Observable<Account> login(String email, String password) {
        // Posting the account here means getAccount returns it without loading.
        return authService.login(email, password)
                .doOnNext(account -> accountRelay.call(new AccountWrapper(1, account)))
                .doOnError(e -> {
                    Logger.e(e);
                });
    }

    public Observable<Account> loginToken(String token) {
        return authService.loginToken(token)
                .doOnNext(account -> accountRelay.call(new AccountWrapper(1, account)))
                .doOnError(e -> {
                    Logger.e(e);
                });
    }

    /**
     * Leaves the relay unchanged.
     */
    public Observable<ErrorWrapper> recoverPassword(String email) {
        return authService.recoverPassword(email)
                .doOnError(e -> {
                    Logger.e(e);
                });
    }

    public boolean isLoggedIn() {
        // A missing token, read as null, and an empty one both count as logged out.
        return !TextUtils.isEmpty(storage.getString(KEY_USER_TOKEN, null));
    }

    public void resetUser() {
       // The token is cleared before the wrapper is posted, so subscribers that react to it
       // already see isLoggedIn as false.
       storage.putString(KEY_USER_TOKEN, null);
       // State 2 is not 3, so getAccount does not reload after a reset until a login posts an
       // account.
       accountRelay.call(new AccountWrapper(2, null));
    }

    private RequestBody formatUploadImage(Uri uploadImageUri) {
        // The request body is built from the file at the Uri's path with a wildcard image type.
        final MediaType imageMediaType = MediaType.parse("image/*");
        RequestBody filePart = null;
            if (uploadImageUri != null) {
                File file = new File(uploadImageUri.getPath());
                filePart = RequestBody.create(imageMediaType, file);
            } else {
                filePart = null;
            }

        return filePart;
    }

}
