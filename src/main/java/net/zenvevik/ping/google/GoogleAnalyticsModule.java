/*
 * Sends events and screen views to a Google Analytics tracker, either one passed in or one created
 * from a tracking ID. The user ID is set on load and on each user update, but only after
 * enableUserIdTracking has been called. That call therefore has to come before loading for the
 * first load to carry the ID.
 */
package net.zenvevik.ping.google;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import net.zenvevik.ping.AppInfo;
import net.zenvevik.ping.Event;
import net.zenvevik.ping.PingModule;
import net.zenvevik.ping.Screen;
import net.zenvevik.ping.UserInfo;

public class GoogleAnalyticsModule extends PingModule {

    private final Tracker tracker;

    private boolean userIdTracking = false;
    /**
     * Only read when userIdTracking is true, and by default the anonymized ID is sent.
     */
    private boolean anonymizeUserId = true;

    public GoogleAnalyticsModule(Tracker tracker) {
        this.tracker = tracker;
    }

    public GoogleAnalyticsModule(Application application, String trackingId) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
        this.tracker = analytics.newTracker(trackingId);
    }

    public GoogleAnalyticsModule enableUserIdTracking(boolean anonymize) {
        userIdTracking = true;
        anonymizeUserId = anonymize;
        return this;
    }

    @Override
    public void onLoad(AppInfo appInfo, UserInfo userInfo) {
        setupUser(userInfo);
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        setupUser(userInfo);
    }

    private void setupUser(UserInfo userInfo) {
        if (userIdTracking) {
            tracker.set("&uid", anonymizeUserId ? userInfo.getAnonymizedId() : userInfo.getId());
        }
    }

    @Override
    public void onEvent(Event event) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(event.getType())
                .setAction(event.getName())
                .build());
    }

    @Override
    public void onScreenView(Screen screen) {
        // The screen name is set on the tracker itself, so the screen-view hit, built with no
        // fields of its own, picks it up.
        tracker.setScreenName(screen.getName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
