/*
 * Wraps AuthApi calls for password login, token login and password recovery as RxJava Observables
 * that run on the io scheduler and deliver on the Android main thread. The two login methods
 * reduce a successful result to its Account. They turn an error in the result into an ApiError,
 * which is logged and then signalled through onError. Password recovery reports differently: it
 * emits the response's error wrapper as an ordinary item and does not log.
 */
package net.zenvevik.howtoweb.services;

import javax.inject.Inject;

import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.api.AuthApi;
import net.zenvevik.howtoweb.api.ErrorWrapper;
import net.zenvevik.howtoweb.models.Account;
import net.zenvevik.howtoweb.utils.ApiError;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthService {

    private final AuthApi authApi;
    private final Storage storage;

    @Inject
    public AuthService(AuthApi authApi, Storage storage) {
        this.authApi = authApi;
        this.storage = storage;
    }

    /**
     * On success the subscriber receives the Account taken from the result data. The email and
     * password go to AuthApi unchanged.
     */
    public Observable<Account> login(String email, String password) {
        return authApi.login(email, password)
                .map(authResult -> {
                    if (authResult.getError() != null) {
                        throw new ApiError(authResult.getError());
                    }
                    return authResult.getData().getAccount();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .doOnError(throwable -> Logger.e(throwable));
    }

    /**
     * Works like login but authenticates with a token instead of credentials.
     */
    public Observable<Account> loginToken(String token) {
        return authApi.loginToken(token)
                .map(authResult -> {
                    if (authResult.getError() != null) {
                        throw new ApiError(authResult.getError());
                    }
                    return authResult.getData().getAccount();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .doOnError(throwable -> Logger.e(throwable));
    }

    /**
     * Callers must inspect the emitted value: null means the response reported no error, and
     * otherwise it describes the failure. A failure of the call itself still arrives as onError.
     */
    public Observable<ErrorWrapper> recoverPassword(String email) {
        return authApi.recoverPassword(email)
                .map(response -> response.getError())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }
}
