/*
 * A read-only venue record that Gson fills from its six keys; with only getters, values change
 * only by parsing.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

/**
 * A venue on the map. type is "Conference" or "Party".
 */
public class Location {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * lat and lng are primitives, so a missing key leaves 0.0 rather than null.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("address")
    private String address;

    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }
}
