/*
 * Adapts one Event and a track label for display, turning the day id into text and formatting
 * start and end times.
 */
package net.zenvevik.howtoweb.ui.speakers;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.zenvevik.howtoweb.models.Event;

public class EventSpeakerViewModel {

    private final Event event;
    private final Context context;
    private final String track;
    private final SimpleDateFormat sdf;

    public EventSpeakerViewModel(Context context, Event event, String track) {
        this.event = event;
        this.context = context;
        this.track = track;
        // The fixed pattern and English locale give 24-hour times such as 09:05 or 17:30, whatever
        // the device settings.
        sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    }

    public String getTitle() {
        return event.getTitle();
    }

    public String getDay() {
        return String.valueOf(event.getDayId());
    }

    public String getTrack() {
        return track;
    }

    public String getStartTime() {
        return sdf.format(event.getStartTime());
    }

    public String getEndTime() {
        return sdf.format(event.getEndTime());
    }

    public Event getEvent() {
        return event;
    }
}
