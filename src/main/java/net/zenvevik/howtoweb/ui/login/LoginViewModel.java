/*
 * Holds login state for the login screen: login sets loading, calls the user service and reports
 * success or failure to the delegate. The loading flag is bindable, and the skip-login label is
 * built from two string resources with the second one in bold.
 */
package net.zenvevik.howtoweb.ui.login;

import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class LoginViewModel extends AppViewModel {
    private final UserService userService;

    private Delegate delegate;
    private boolean loading;

    @Inject
    public LoginViewModel(UserService userService) {
        this.userService = userService;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void login(final String email, final String password) {
        setLoading(true);
        // The success path never resets loading; the fragment keeps it true until onStop.
        userService.login(email, password).subscribe(response -> {
                    if(delegate != null){
                        delegate.onLoginComplete(true);
                    }
                },
                error -> {
                    if(delegate != null){
                        delegate.onLoginComplete(false);
                    }
                    // Runs after the delegate call, so the final value is false even though the
                    // fragment's handler sets it true.
                    setLoading(false);
                });
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public Spanned getSkipLoginText(){
        // Html.fromHtml renders the part inside the b tags in bold, and any markup in the resource
        // strings is interpreted as well.
        String sourceString = getApplicationContext().getString(R.string.label_skip_login_part1) + " <b>"
                + getApplicationContext().getString(R.string.label_skip_login_part2) + "</b> ";

        return Html.fromHtml(sourceString);
    }

    public interface Delegate {
        void onLoginComplete(boolean success);
    }
}
