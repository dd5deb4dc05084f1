/*
 * Stores the user's discoverable flag as JSON; the setter lets it be changed before it is sent
 * back.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

public class UserPreferences {

    @SerializedName("discoverable")
    private boolean discoverable;

    public boolean isDiscoverable() {
        return discoverable;
    }

    public void setDiscoverable(boolean discoverable) {
        this.discoverable = discoverable;
    }
}
