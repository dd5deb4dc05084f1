/*
 * Payload pairing a version code with a platform name. It has no getters, so its fields are read
 * only through Gson serialization.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("versionCode")
    private int versionCode;

    @SerializedName("platform")
    private String platform;

    public Version(int versionCode, String platform) {
        this.versionCode = versionCode;
        this.platform = platform;
    }
}
