/*
 * Sends a password recovery request through UserService and turns its outcome into a success flag
 * and a user-facing message for the registered Delegate. A bindable loading flag is set before
 * subscribing and cleared in both the result and error callbacks. Each callback checks the
 * delegate before using it, so answers arriving after the fragment cleared it are dropped.
 */
package net.zenvevik.howtoweb.ui.forgotpass;

import android.databinding.Bindable;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.api.ErrorWrapper;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.utils.ApiError;

public class ForgotPasswordViewModel extends AppViewModel {

    public static final int STATUS_OK = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_USER_NOT_FOUND = 3;
    /**
     * Backs the bindable isLoading; only setLoading changes it, so binding listeners are always
     * notified.
     */
    private boolean loading;

    private UserService userService;

    public interface Delegate {
        void onRecoverResponse(boolean success, String errorMessage);
    }

    private Delegate delegate;


    @Inject
    public ForgotPasswordViewModel(UserService userService) {
        this.userService = userService;

    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }



    public void recoverPassword(String userName) {
        setLoading(true);
        userService.recoverPassword(userName)
                .subscribe((ErrorWrapper errorWrapper) -> {
                    setLoading(false);
                    // A null wrapper means success. The else branch reaches the switch only with a
                    // non-null wrapper, because a null wrapper with no delegate fails the delegate
                    // check below.
                    if (errorWrapper == null && delegate != null) {
                        delegate.onRecoverResponse(true, "");
                    } else {
                        if (delegate != null) {
                            // Error code 1 is an unknown mail; other codes get the generic error.
                            switch (errorWrapper.getErrorCode()) {
                                case ApiError.ERROR_CODE_INVALID_EMAIL_OR_PASS:
                                    delegate.onRecoverResponse(false, getApplicationContext().getString(R.string.error_mail_not_found));
                                    break;
                                default:
                                    delegate.onRecoverResponse(false, getApplicationContext().getString(R.string.error_generic_alert));
                                    break;
                            }
                        }
                    }
                }, err -> {
                    // Errors from the stream itself, unlike an error wrapper from the service, are
                    // reported with the internet error message.
                    setLoading(false);
                    if (delegate != null) {
                        delegate.onRecoverResponse(false, getApplicationContext().getString(R.string.error_internet));
                    }
                });
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        // Notifying BR.loading refreshes any views bound to isLoading.
        notifyPropertyChanged(BR.loading);
    }

}
