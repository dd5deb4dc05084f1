/*
 * Describes one scheduled conference item, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Its location, day, track and speakers are referenced by integer ids,
 * not by objects. writeToParcel and the Parcel constructor mirror each other field by field, and
 * CREATOR uses that constructor to rebuild instances.
 */
package net.zenvevik.howtoweb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Event implements Parcelable {

    /**
     * These are values the type field can be compared against. Because type is kept as a plain
     * String, an unknown value in the JSON is stored as it is rather than failing the parse.
     */
    public static final String TYPE_TALK = "mic";
    public static final String TYPE_COFFEE_BREAK = "coffee";
    public static final String TYPE_LUNCH_BREAK = "food";
    public static final String TYPE_CEREMONY = "scissor";
    public static final String TYPE_PARTY = "party";
    public static final String TYPE_CHAT = "chat";

    @SerializedName("id")
    private int id;

    @SerializedName("spotlight")
    private boolean spotlight;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("locationId")
    private int locationId;

    @SerializedName("dayId")
    private int dayId;

    @SerializedName("trackId")
    private int trackId;

    @SerializedName("speakerIds")
    private List<Integer> speakerIds;

    @SerializedName("startTime")
    private Date startTime;

    @SerializedName("endTime")
    private Date endTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getDayId() {
        return dayId;
    }

    public int getTrackId() {
        return trackId;
    }

    public List<Integer> getSpeakerIds() {
        return speakerIds;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public boolean isSpotlight() {
        return spotlight;
    }

    public String getType() {
        return type;
    }

    /**
     * Must read in the order writeToParcel writes: id, spotlight, the three strings, the three
     * ints, the flagged speaker list, then the two times.
     */
    protected Event(Parcel in) {
        id = in.readInt();
        spotlight = in.readByte() != 0x00;
        type = in.readString();
        title = in.readString();
        description = in.readString();
        locationId = in.readInt();
        dayId = in.readInt();
        trackId = in.readInt();
        // A 0x01 flag means the speaker list follows; otherwise the list stays null, so null stays
        // distinct from empty.
        if (in.readByte() == 0x01) {
            speakerIds = new ArrayList<Integer>();
            in.readList(speakerIds, Integer.class.getClassLoader());
        } else {
            speakerIds = null;
        }
        // A value of -1 stands for a null time. A real Date whose epoch-millisecond value is
        // exactly -1 would also come back as null.
        long tmpStartTime = in.readLong();
        startTime = tmpStartTime != -1 ? new Date(tmpStartTime) : null;
        long tmpEndTime = in.readLong();
        endTime = tmpEndTime != -1 ? new Date(tmpEndTime) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (spotlight ? 0x01 : 0x00));
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(locationId);
        dest.writeInt(dayId);
        dest.writeInt(trackId);
        if (speakerIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(speakerIds);
        }
        // Dates are flattened to epoch milliseconds, with -1L for a missing time. For example, a
        // Date of 1000 ms is written as 1000 and read back as new Date(1000).
        dest.writeLong(startTime != null ? startTime.getTime() : -1L);
        dest.writeLong(endTime != null ? endTime.getTime() : -1L);
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
