/*
 * Base class for Ping output modules, with no-op hooks; setup subscribes the module to user-info
 * changes before calling onLoad, so subclasses override only the callbacks they need.
 */
package net.zenvevik.ping;

public abstract class PingModule implements UserInfo.UserInfoUpdatedListener {

    void setup(AppInfo appInfo, UserInfo userInfo) {
        userInfo.addListener(this);
        onLoad(appInfo, userInfo);
    }

    public void onLoad(AppInfo appInfo, UserInfo userInfo) {}

    public void onLog(int level, String tag, String message, Throwable t) {}

    public void onEvent(Event event) {}

    public void onScreenView(Screen screen) {}
    
    @Override
    public void onUserInfoUpdated(UserInfo info) {}
}
