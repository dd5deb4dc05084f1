package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user. Only the profile is replaced after parsing, when an update is saved.
 */
public class Account {

    @SerializedName("id")
    private int id;

    @SerializedName("profile")
    private Profile profile;

    @SerializedName("preferences")
    private UserPreferences preferences;

    public int getId() {
        return id;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }
}
