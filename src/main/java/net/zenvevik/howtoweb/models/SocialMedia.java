/*
 * Holds a person's social account identifiers and website as Gson parses them, with setters for
 * editing, and carries them across a Parcel as four strings. writeToParcel and the Parcel
 * constructor must keep the order linkedinId, twitterHandle, facebookId, website. Because all four
 * are strings, swapping two would move values between fields without any error.
 */
package net.zenvevik.howtoweb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Ids and handles only, not links: SocialMediaBaseUrls turns them into profile addresses.
 */
public class SocialMedia implements Parcelable {

    @SerializedName("linkedinId")
    private String linkedinId;

    @SerializedName("twitterHandle")
    private String twitterHandle;

    @SerializedName("facebookId")
    private String facebookId;

    @SerializedName("website")
    private String website;

    public SocialMedia() {
    }

    public String getLinkedinId() {
        return linkedinId;
    }

    public void setLinkedinId(String linkedinId) {
        this.linkedinId = linkedinId;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Any field may be null; writeString and readString carry null through unchanged.
     */
    protected SocialMedia(Parcel in) {
        linkedinId = in.readString();
        twitterHandle = in.readString();
        facebookId = in.readString();
        website = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkedinId);
        dest.writeString(twitterHandle);
        dest.writeString(facebookId);
        dest.writeString(website);
    }

    /**
     * Used when Profile reads socialMedia back with readValue.
     */
    public static final Parcelable.Creator<SocialMedia> CREATOR = new Parcelable.Creator<SocialMedia>() {
        @Override
        public SocialMedia createFromParcel(Parcel in) {
            return new SocialMedia(in);
        }

        @Override
        public SocialMedia[] newArray(int size) {
            return new SocialMedia[size];
        }
    };
}
