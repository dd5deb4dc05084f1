/*
 * Holds one conference attendee as Gson parses it from JSON through the serialized names, and lets
 * it pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must write and read the same fields in the same order, because a Parcel carries no field names.
 * CREATOR is how the platform rebuilds an instance from that stream.
 */
package net.zenvevik.howtoweb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Attendee implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("profile")
    private Profile profile;

    @SerializedName("isSpeaker")
    private boolean isSpeaker;

    @SerializedName("speakerEventIds")
    private List<Integer> speakerEventIds;

    @SerializedName("startupIds")
    private List<Integer> startupIds;

    @SerializedName("hasApp")
    private boolean hasApp;

    public Attendee() {
    }

    public int getId() {
        return id;
    }

    public Profile getProfile() {
        return profile;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public List<Integer> getSpeakerEventIds() {
        return speakerEventIds;
    }

    public List<Integer> getStartupIds() {
        return startupIds;
    }

    public boolean hasApp() {
        return hasApp;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: id, profile, speaker flag, the
     * two flagged lists, then hasApp. Adding or moving a field on one side and not the other
     * shifts every later read.
     */
    protected Attendee(Parcel in) {
        id = in.readInt();
        profile = (Profile) in.readValue(Profile.class.getClassLoader());
        isSpeaker = in.readByte() != 0x00;
        // A leading byte of 0x01 means a list follows. This way a null list comes back as null
        // rather than as an empty list.
        if (in.readByte() == 0x01) {
            speakerEventIds = new ArrayList<Integer>();
            in.readList(speakerEventIds, Integer.class.getClassLoader());
        } else {
            speakerEventIds = null;
        }
        if (in.readByte() == 0x01) {
            startupIds = new ArrayList<Integer>();
            in.readList(startupIds, Integer.class.getClassLoader());
        } else {
            startupIds = null;
        }
        hasApp = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeValue(profile);
        dest.writeByte((byte) (isSpeaker ? 0x01 : 0x00));
        // Each nullable list gets a presence byte first, so the reader knows whether list data
        // follows.
        if (speakerEventIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(speakerEventIds);
        }
        if (startupIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(startupIds);
        }
        dest.writeByte((byte) (hasApp ? 0x01 : 0x00));
    }

    public static final Parcelable.Creator<Attendee> CREATOR = new Parcelable.Creator<Attendee>() {
        @Override
        public Attendee createFromParcel(Parcel in) {
            return new Attendee(in);
        }

        @Override
        public Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    };
}
