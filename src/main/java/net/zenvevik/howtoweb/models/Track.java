package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

/**
 * Events point at their track through trackId.
 */
public class Track {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
