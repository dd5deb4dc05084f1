/*
 * Read-only record of a domain filled by Gson: an id, a domain name, an interest name and an
 * attendee count. Since there are no setters, values come only from deserialization, and a missing
 * count reads as 0.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

public class Domain {

    @SerializedName("id")
    private int id;

    @SerializedName("domainName")
    private String domainName;

    @SerializedName("interestName")
    private String interestName;

    @SerializedName("attendeeCount")
    private int attendeeCount;

    public int getId() {
        return id;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getInterestName() {
        return interestName;
    }

    public int getAttendeeCount() {
        return attendeeCount;
    }
}
