/*
 * Copies the app's user attributes, filtered log lines, events and screen views into Firebase
 * Analytics and Firebase Crash reporting, using one analytics instance obtained at construction.
 * Load and user-update both copy every user attribute as a user property. Events are sent under a
 * fixed event name, with their type and name as category and action. Screen views become a
 * view_item event with category screen.
 */
package net.zenvevik.ping.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

import java.util.Map;

import net.zenvevik.ping.AppInfo;
import net.zenvevik.ping.Event;
import net.zenvevik.ping.PingModule;
import net.zenvevik.ping.Screen;
import net.zenvevik.ping.UserInfo;

public class FirebaseModule extends PingModule {

    private final FirebaseAnalytics firebaseAnalytics;

    private int minLogLevel = Log.INFO;

    public FirebaseModule(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public FirebaseModule setMinLogLevel(int minLogLevel) {
        this.minLogLevel = minLogLevel;
        return this;
    }

    @Override
    public void onLoad(AppInfo appInfo, UserInfo userInfo) {
        for (Map.Entry<String, String> entry : userInfo.getAttributes().entrySet()) {
            // Spaces in attribute keys become underscores, so "plan type" is stored as
            // "plan_type".
            firebaseAnalytics.setUserProperty(entry.getKey().replace(' ', '_'), entry.getValue());
        }
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        for (Map.Entry<String, String> entry : userInfo.getAttributes().entrySet()) {
            firebaseAnalytics.setUserProperty(entry.getKey().replace(' ', '_'), entry.getValue());
        }
    }

    @Override
    public void onLog(int level, String tag, String message, Throwable t) {
        // An Exception thrown by crash reporting is caught here, so it never reaches the caller of
        // the log.
        try {
            if (level >= minLogLevel) {
                FirebaseCrash.log(message);
                if (t != null) {
                    FirebaseCrash.report(t);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onEvent(Event event) {
        Bundle bundle = new Bundle();
        // Only the type and name are put in the bundle; the event's parameter map is not
        // forwarded.
        bundle.putString("category", event.getType());
        bundle.putString("action", event.getName());
        firebaseAnalytics.logEvent("ga_event", bundle);
    }

    @Override
    public void onScreenView(Screen screen) {
        Bundle bundle = new Bundle();
        bundle.putString("item_category", "screen");
        bundle.putString("item_name", screen.getName());
        firebaseAnalytics.logEvent("view_item", bundle);
    }

}
