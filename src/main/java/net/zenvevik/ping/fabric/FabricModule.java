/*
 * Forwards the app's user identity, filtered log lines, custom events and screen views to
 * Crashlytics and Answers, after a constructor has started Fabric with either a default
 * Crashlytics kit or kits the caller supplies. The load and user-update callbacks both go through
 * setupUser, so the crash reporter's user fields are rewritten whenever the user changes. Events
 * and screen views share putEventParams to turn their parameter maps into custom attributes.
 */
package net.zenvevik.ping.fabric;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.Map;

import net.zenvevik.ping.AppInfo;
import net.zenvevik.ping.Event;
import net.zenvevik.ping.PingModule;
import net.zenvevik.ping.Screen;
import net.zenvevik.ping.UserInfo;

public class FabricModule extends PingModule {

    /**
     * Logs below this level are dropped, and the INFO default filters out DEBUG and VERBOSE unless
     * setMinLogLevel lowers it.
     */
    private int minLogLevel = Log.INFO;

    public FabricModule(Application app) {
        Fabric.with(app, new Crashlytics());
    }

    public FabricModule(Application app, Kit... kits) {
        Fabric.with(app, kits);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public FabricModule setMinLogLevel(int minLogLevel) {
        this.minLogLevel = minLogLevel;
        return this;
    }

    @Override
    public void onLoad(AppInfo appInfo, UserInfo userInfo) {
        super.onLoad(appInfo, userInfo);
        setupUser(userInfo);
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        setupUser(userInfo);
    }

    private void setupUser(UserInfo userInfo) {
        CrashlyticsCore core = Crashlytics.getInstance().core;
        core.setUserIdentifier(userInfo.getId());
        core.setUserEmail(userInfo.getEmail());
        core.setUserName(userInfo.getName());
    }

    @Override
    public void onLog(int level, String tag, String message, Throwable t) {
        // With the INFO default, a WARN call records the message and any throwable, while a DEBUG
        // call records neither.
        if (level >= minLogLevel) {
            Crashlytics.log(message);
            if (t != null) {
                Crashlytics.logException(t);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        CustomEvent customEvent = new CustomEvent(event.getName());
        putEventParams(event.getParams(), customEvent);
        Answers.getInstance().logCustom(customEvent);
    }

    @Override
    public void onScreenView(Screen screen) {
        ContentViewEvent event = new ContentViewEvent().putContentName(screen.getName());
        putEventParams(screen.getParams(), event);
        Answers.getInstance().logContentView(event);
    }

    /**
     * Numbers keep their numeric type, and any other value, null included, is stored as its
     * String.valueOf text, so a null value becomes "null".
     */
    private void putEventParams(Map<String, Object> params, AnswersEvent event) {
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() instanceof Number) {
                event.putCustomAttribute(param.getKey(), (Number) param.getValue());
            } else {
                event.putCustomAttribute(param.getKey(), String.valueOf(param.getValue()));
            }
        }
    }

}
