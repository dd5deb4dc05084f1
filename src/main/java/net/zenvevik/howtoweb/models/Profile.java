/*
 * An editable user profile that Gson fills from JSON and that can be passed in a Parcel. Every
 * field except imageUrl and socialMedia has a setter, so an edit screen can change the text
 * fields, domains and interests while the image and social links stay as parsed. writeToParcel and
 * the Parcel constructor must keep the same order: six strings, then each list behind its marker
 * byte, then socialMedia as a value.
 */
package net.zenvevik.howtoweb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * domains holds the ids of the domains the person works in, interests the ids of the domains
 * they want to meet.
 */
public class Profile implements Parcelable {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("jobTitle")
    private String jobTitle;

    @SerializedName("company")
    private String company;

    @SerializedName("country")
    private String country;

    @SerializedName("bio")
    private String bio;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Lists of integer ids. Gson leaves a field null when its key is absent.
     */
    @SerializedName("domains")
    private List<Integer> domains;

    @SerializedName("interests")
    private List<Integer> interests;

    @SerializedName("socialMedia")
    private SocialMedia socialMedia;

    public Profile() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this profile.
     */
    public List<Integer> getDomains() {
        return domains;
    }

    /**
     * Stores the given list without copying it.
     */
    public void setDomains(List<Integer> domains) {
        this.domains = domains;
    }

    public List<Integer> getInterests() {
        return interests;
    }

    public void setInterests(List<Integer> interests) {
        this.interests = interests;
    }

    public SocialMedia getSocialMedia() {
        return socialMedia;
    }

    /**
     * Reads in the order writeToParcel writes; a marker byte before each list keeps null apart
     * from empty.
     */
    protected Profile(Parcel in) {
        displayName = in.readString();
        jobTitle = in.readString();
        company = in.readString();
        country = in.readString();
        bio = in.readString();
        imageUrl = in.readString();
        // Example: an empty domains list is written as 0x01 followed by the list, and reads back
        // as an empty ArrayList. A null list is written as 0x00 and reads back as null.
        if (in.readByte() == 0x01) {
            domains = new ArrayList<Integer>();
            // Integer's class loader is passed so readList can rebuild the boxed values.
            in.readList(domains, Integer.class.getClassLoader());
        } else {
            domains = null;
        }
        if (in.readByte() == 0x01) {
            interests = new ArrayList<Integer>();
            in.readList(interests, Integer.class.getClassLoader());
        } else {
            interests = null;
        }
        // readValue uses SocialMedia's CREATOR and returns null if null was written.
        socialMedia = (SocialMedia) in.readValue(SocialMedia.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeString(jobTitle);
        dest.writeString(company);
        dest.writeString(country);
        dest.writeString(bio);
        dest.writeString(imageUrl);
        // The marker byte must come before the list, so the constructor can decide whether to read
        // one.
        if (domains == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(domains);
        }
        if (interests == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(interests);
        }
        // writeValue records the class as well as the fields, which is what lets readValue above
        // rebuild it.
        dest.writeValue(socialMedia);
    }

    /**
     * Needed to rebuild a Profile from a Parcel, both directly and when it is nested in another
     * parcelled object.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
