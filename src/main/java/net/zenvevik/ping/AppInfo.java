package net.zenvevik.ping;

/**
 * Facts about this installation, filled by AppInfoLoader. Times are epoch milliseconds; versions
 * are version codes, 0 when unknown.
 */
public class AppInfo {

    String applicationId;
    int version;
    String installationId;
    long firstLaunchTime;
    long lastLaunchTime;
    int launchCount;
    int firstInstallVersion;
    int lastLaunchVersion;

    AppInfo() {
    }

    /**
     * True on the first launch after install, when no launch was counted before this one.
     */
    boolean isFreshInstall() {
        return launchCount == 1;
    }
}
