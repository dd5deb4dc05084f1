/*
 * A conference startup that Gson fills from JSON through the SerializedName keys and that can also
 * travel in a Parcel, for example inside a Bundle or an Intent extra. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: id, name, description, imageUrl, the
 * founderIds marker and list, then socialMedia. CREATOR rebuilds an instance by calling that
 * constructor.
 */
package net.zenvevik.howtoweb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * founderIds are attendee ids from the conference's founders list.
 */
public class Startup implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("founderIds")
    private List<Integer> founderIds;

    @SerializedName("socialMedia")
    private SocialMedia socialMedia;

    /**
     * No-argument constructor for Gson, which then sets the fields from the JSON keys. A plain new
     * Startup() has id 0 and null for every other field.
     */
    public Startup() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Integer> getFounderIds() {
        return founderIds;
    }

    public SocialMedia getSocialMedia() {
        return socialMedia;
    }

    /**
     * Reads in the order writeToParcel writes; the marker byte before founderIds keeps null apart
     * from empty.
     */
    protected Startup(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        if (in.readByte() == 0x01) {
            founderIds = new ArrayList<Integer>();
            in.readList(founderIds, Integer.class.getClassLoader());
        } else {
            founderIds = null;
        }
        // readValue reads the type tag that writeValue wrote, so a null socialMedia comes back as
        // null. SocialMedia must be a type writeValue accepts, such as a Parcelable, or writing
        // fails at runtime.
        socialMedia = (SocialMedia) in.readValue(SocialMedia.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        if (founderIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(founderIds);
        }
        dest.writeValue(socialMedia);
    }

    public static final Parcelable.Creator<Startup> CREATOR = new Parcelable.Creator<Startup>() {
        @Override
        public Startup createFromParcel(Parcel in) {
            return new Startup(in);
        }

        @Override
        public Startup[] newArray(int size) {
            // Used when arrays of startups are unparcelled. The slots start out null, and
            // createFromParcel fills each one.
            return new Startup[size];
        }
    };
}
