/*
 * Backs the settings screen by reading and writing notification preferences in Storage, exposing
 * bindable labels and login state, and handing logout to its Delegate after clearing the user. The
 * announcements state is stored under the fixed key "announcements_and_changes". subscribeTopic
 * and unsubscribeTopic write it, and isFirebaseSubscribed reads it back with a default of false.
 * Message notifications use "KEY_LAYER_NOTIFICATIONS", which reads as true when never set.
 */
package net.zenvevik.howtoweb.ui.settings;

import android.databinding.Bindable;
import android.view.View;

import java.util.Calendar;

import javax.inject.Inject;

import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.services.Storage;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.utils.FirebaseHelper;

/**
 * Provides logic for Settings screen.
 */
public class SettingsViewModel extends AppViewModel {

    private final UserService userService;
    private final FirebaseHelper firebaseHelper;
    private final Storage storage;
    private Delegate delegate;

    @Inject
    public SettingsViewModel(UserService userService, FirebaseHelper firebaseHelper, Storage storage) {
        this.userService = userService;
        this.firebaseHelper = firebaseHelper;
        this.storage = storage;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void unsubscribeTopic(String topic) {
        firebaseHelper.unsubscribeFromTopic(topic);
        // The stored flag uses the fixed key, not the topic argument, so isFirebaseSubscribed
        // reflects the last call whichever topic was passed.
        storage.putBoolean("announcements_and_changes", false);
    }

    public void subscribeTopic(String topic) {
        firebaseHelper.subscribeToTopic(topic);
        storage.putBoolean("announcements_and_changes", true);
    }

    public void toggleLayerNotifications(boolean enabled) {
        storage.putBoolean("KEY_LAYER_NOTIFICATIONS", enabled);
    }

    @Bindable
    public String getAppName() {
        // Appends a space and the current calendar year to the app name.
        return getApplicationContext().getString(R.string.app_name) + " " + Calendar.getInstance().get(Calendar.YEAR);
    }

    @Bindable
    public String getAppVersion() {
        return "5.0.1";
    }

    @Bindable
    public boolean isFirebaseSubscribed() {
        return storage.getBoolean("announcements_and_changes", false);
    }

    @Bindable
    public boolean isUserLoggedIn() {
        return userService.isLoggedIn();
    }

    public boolean isLayerSubscribed() {
        return storage.getBoolean("KEY_LAYER_NOTIFICATIONS", true);
    }

    public void logout(View view) {
        // setDelegate must have been called first, because the user is reset before the delegate
        // is told to leave the screen.
        userService.resetUser();
        delegate.logout();
    }

    public interface Delegate {
        void logout();
    }
}
