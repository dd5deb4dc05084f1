package net.zenvevik.ping;

import android.app.Application;

class UserInfoLoader {

    /**
     * Unlike AppInfo, user info is not cached: each tracker gets its own UserInfo, read from
     * storage, so the listeners of an earlier tracker's modules are not carried over.
     */
    static UserInfo loadUserInfo(Application application, Storage storage) {
        return new UserInfo(storage);
    }
}
