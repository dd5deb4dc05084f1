package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

/**
 * Events point at their day through dayId. Nothing reads a day yet, so it has no getters.
 */
public class Day {

    @SerializedName("id")
    private int id;
}
