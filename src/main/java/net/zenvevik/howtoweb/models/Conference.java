/*
 * Gathers the whole conference payload that Gson parses from one JSON object: info plus lists of
 * locations, days, tracks, events, speakers, startups, domains and founders. An Event refers to
 * its location, day and track by integer id, so callers match ids across these lists. Speakers and
 * founders are both Attendee lists.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Conference {

    @SerializedName("info")
    private ConferenceInfo info;

    @SerializedName("locations")
    private List<Location> locations;

    @SerializedName("days")
    private List<Day> days;

    @SerializedName("tracks")
    private List<Track> tracks;

    @SerializedName("events")
    private List<Event> events;

    @SerializedName("speakers")
    private List<Attendee> speakers;

    @SerializedName("startups")
    private List<Startup> startups;

    @SerializedName("domains")
    private List<Domain> domains;

    @SerializedName("founders")
    private List<Attendee> founders;

    public ConferenceInfo getInfo() {
        return info;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public List<Day> getDays() {
        return days;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * Events are the only list that can be replaced after parsing. The other lists keep what Gson
     * set, or null if the key was absent.
     */
    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<Attendee> getSpeakers() {
        return speakers;
    }

    public List<Domain> getDomains() {
        return domains;
    }

    public List<Attendee> getFounders() {
        return founders;
    }

    public List<Startup> getStartups() {
        return startups;
    }
}
