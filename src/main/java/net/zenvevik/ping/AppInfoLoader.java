/*
 * Loads and caches app metadata for the process: package id and version code from the
 * PackageManager, plus launch history kept in Storage. The first loadAppInfo call builds the
 * single AppInfo and fills missing keys with defaults (a new random installation id, the current
 * time, the current version). It also increments the launch count and, in the app's main process
 * only, writes this launch back to Storage. Later calls return the cached object and ignore their
 * arguments.
 */
package net.zenvevik.ping;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.UUID;

class AppInfoLoader {
    private static final String KEY_INSTALL_ID = "appinfo.installation_id";
    private static final String KEY_FIRST_LAUNCH_TIME = "appinfo.first_launch_time";
    private static final String KEY_LAST_LAUNCH_TIME = "appinfo.last_launch_time";
    private static final String KEY_FIRST_INSTALL_VERSION = "appinfo.first_install_version";
    private static final String KEY_LAST_LAUNCH_VERSION = "appinfo.last_launch_version";
    private static final String KEY_LAUNCH_COUNT = "appinfo.launch_count";
    private static AppInfo appInfo;

    static synchronized AppInfo loadAppInfo(Application application, Storage storage) {
        if (appInfo != null) {
            return appInfo;
        } else {
            appInfo = new AppInfo();
        }

        PackageInfo packageInfo = getPackageInfo(application);
        long now = System.currentTimeMillis();

        appInfo.applicationId = packageInfo.packageName;
        appInfo.version = packageInfo.versionCode;
        // The random UUID is only a default for a missing key; it is written back only inside the
        // isFreshInstall branch of updateSavedInfo.
        appInfo.installationId = storage.getString(KEY_INSTALL_ID, String.valueOf(UUID.randomUUID()));
        appInfo.firstLaunchTime = storage.getLong(KEY_FIRST_LAUNCH_TIME, now);
        appInfo.lastLaunchTime = storage.getLong(KEY_LAST_LAUNCH_TIME, 0);
        // Counts this launch: a stored 4 yields 5, which updateSavedInfo then saves; with no
        // stored value the first launch is 1.
        appInfo.launchCount = storage.getInt(KEY_LAUNCH_COUNT, 0) + 1;
        appInfo.firstInstallVersion = storage.getInt(KEY_FIRST_INSTALL_VERSION, appInfo.version);
        appInfo.lastLaunchVersion = storage.getInt(KEY_LAST_LAUNCH_VERSION, 0);

        // Other processes read the values but never write, so their starts are not counted as
        // launches.
        if (isOnMainProcess(application, packageInfo)) {
            updateSavedInfo(storage, appInfo, now);
        }
        return appInfo;
    }

    private static boolean isOnMainProcess(Context context, PackageInfo packageInfo) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            String processName = null;
            // If no running process matches this pid, processName stays null and the comparison
            // below is false unless the app's process name is also null.
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                }
            }
            return TextUtils.equals(packageInfo.applicationInfo.processName, processName);
        } catch (Exception e) {
            // If the lookup throws, the process is treated as the main one, so the launch is still
            // recorded.
            return true;
        }
    }

    private static void updateSavedInfo(Storage storage, AppInfo appInfo, long now) {
        if (appInfo.isFreshInstall()) {
            storage.putString(KEY_INSTALL_ID, appInfo.installationId);
            storage.putLong(KEY_FIRST_LAUNCH_TIME, now);
            storage.putInt(KEY_FIRST_INSTALL_VERSION, appInfo.version);

        }

        // Last-launch time, version and count are written on every main-process load, while the
        // first-launch values are written only on a fresh install.
        storage.putLong(KEY_LAST_LAUNCH_TIME, now);
        storage.putInt(KEY_LAST_LAUNCH_VERSION, appInfo.version);
        storage.putInt(KEY_LAUNCH_COUNT, appInfo.launchCount);
    }

    private static PackageInfo getPackageInfo(Application application) {
        try {
            PackageManager packageManager = application.getPackageManager();
            return packageManager.getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup of the app's own package fails, loadAppInfo throws this unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
