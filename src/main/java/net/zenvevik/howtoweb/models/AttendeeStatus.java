/*
 * Wraps a single integer status sent or received as JSON under the key status; the empty
 * constructor lets Gson build it.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

public class AttendeeStatus {

    @SerializedName("status")
    private int status;

    public AttendeeStatus() {
    }

    public AttendeeStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
