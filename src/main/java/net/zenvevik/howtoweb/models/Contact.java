/*
 * Adds connection details to the Attendee fields. Gson fills them from the connectionDetails key.
 * To cross a Parcel, writeToParcel writes the Attendee part through super and then the details
 * with writeValue, which records their class so readValue can rebuild them. ConnectionDetails is
 * itself Parcelable and carries only the status string.
 */
package net.zenvevik.howtoweb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An attendee as the contacts endpoints return it, with the state of the connection to the
 * logged-in user.
 */
public class Contact extends Attendee {

    @SerializedName("connectionDetails")
    private ConnectionDetails connectionDetails;

    /**
     * The no-argument constructor lets Gson and callers create an empty instance.
     */
    public Contact() {
    }

    public ConnectionDetails getConnectionDetails() {
        return connectionDetails;
    }

    /**
     * Reads the Attendee fields first, then the connection details, as writeToParcel writes them.
     */
    protected Contact(Parcel in) {
        super(in);
        // Returns null when writeToParcel wrote a null connectionDetails.
        connectionDetails = (ConnectionDetails) in.readValue(ConnectionDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the super call, because the Parcel constructor reads this value after
        // the Attendee fields.
        dest.writeValue(connectionDetails);
    }

    /**
     * Without this CREATOR, a parcelled Contact would be rebuilt through Attendee's constructor
     * and lose its connection details.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * status is one of "None", "Saved", "RequestSent", "RequestReceived" or "Connected"; callers
     * compare it ignoring case.
     */
    public static class ConnectionDetails implements Parcelable {

        /**
         * Gson sets status from the JSON key. setStatus lets callers change it locally.
         */
        @SerializedName("status")
        private String status;

        public ConnectionDetails() {
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reads the single string writeToParcel writes. A null status comes back as null.
         */
        protected ConnectionDetails(Parcel in) {
            status = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
        }

        /**
         * Rebuilds a ConnectionDetails when Contact reads its details with readValue.
         */
        public static final Parcelable.Creator<ConnectionDetails> CREATOR = new Parcelable.Creator<ConnectionDetails>() {
            @Override
            public ConnectionDetails createFromParcel(Parcel in) {
                return new ConnectionDetails(in);
            }

            @Override
            public ConnectionDetails[] newArray(int size) {
                return new ConnectionDetails[size];
            }
        };
    }
}
