/*
 * Read-only reply filled by Gson: an API version, a usable flag, a failed condition, the latest
 * version and a download URL. Any string is null if the JSON omits it, and a missing versionUsable
 * reads as false.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

public class VersionCheck {

    @SerializedName("apiVersion")
    private String apiVersion;

    @SerializedName("versionUsable")
    private boolean versionUsable;

    @SerializedName("failedCondition")
    private String failedCondition;

    @SerializedName("latestVersion")
    private String latestVersion;

    @SerializedName("downloadUrl")
    private String downloadUrl;

    public String getApiVersion() {
        return apiVersion;
    }

    public boolean isVersionUsable() {
        return versionUsable;
    }

    public String getFailedCondition() {
        return failedCondition;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
