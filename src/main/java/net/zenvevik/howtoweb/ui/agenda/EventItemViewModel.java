/*
 * Adapts one Event for an agenda row. It formats start and end times, builds a coloured title with
 * a live marker, and picks backgrounds and icons from the spotlight flag, the event type and
 * whether there are details to show. isNow compares the event window with
 * DateUtil.getEventTimeNow, and both getTitle and the title colours depend on it. segments and
 * speakersString are only stored here, for the caller to fill and read back.
 */
package net.zenvevik.howtoweb.ui.agenda;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Strings;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Event;
import net.zenvevik.howtoweb.utils.DateUtil;

public class EventItemViewModel {
    private final Context context;
    private final SimpleDateFormat sdf;
    private final Event event;
    private String speakersString;
    /**
     * Never computed in this class; it stays 0 until setSegments is called.
     */
    private int segments;

    public EventItemViewModel(Context context, Event event) {
        this.context = context;
        this.event = event;
        // Uses a 24-hour pattern with a fixed locale, so an event starting at quarter past two in
        // the afternoon shows as "14:15" whatever the device locale.
        this.sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    }

    public Spannable getTitle() {
        SpannableStringBuilder titleSpan = new SpannableStringBuilder();

        String nowString = "• NOW";
        // When the event is running, "• NOW" and a space come before the title. The marker is dark
        // primary on spotlight events and pink otherwise.
        if (isNow()) {
            Spannable now = new SpannableString(nowString);
            if (event.isSpotlight()) {
                // The span covers the whole marker, from 0 to its length, so every character takes
                // the colour.
                now.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary_dark)), 0, nowString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                now.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pink)), 0, nowString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            titleSpan.append(now);
            titleSpan.append(" ");
        }

        // The title is white on spotlight events, which use the spotlight background, and blue
        // otherwise. It is appended after any marker so the marker keeps its own colour.
        Spannable title = new SpannableString(event.getTitle());
        if (event.isSpotlight()) {
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, event.getTitle().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)), 0, event.getTitle().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        titleSpan.append(title);

        return titleSpan;
    }

    public long getStartTimestamp() {
        return event.getStartTime().getTime();
    }

    public long getEndTimestamp() {
        return event.getEndTime().getTime();
    }

    public int getSegments() {
        return segments;
    }

    /**
     * Sets the value read back through getSegments.
     */
    public void setSegments(int segments) {
        this.segments = segments;
    }

    public Event getEvent() {
        return event;
    }

    public String getStartTime() {
        return sdf.format(event.getStartTime());
    }

    public String getEndTime() {
        return sdf.format(event.getEndTime());
    }

    public String getSpeakersString() {
        return speakersString;
    }

    public void setSpeakersString(String speakersString) {
        this.speakersString = speakersString;
    }

    public boolean isNow() {
        // Both bounds are exclusive, so an event from 10:00 to 11:00 is not "now" at exactly 10:00
        // or 11:00. The current time is fetched once for each comparison.
        return getEvent().getStartTime().before(DateUtil.getEventTimeNow()) && getEvent().getEndTime().after(DateUtil.getEventTimeNow());
    }

    public boolean hasDetails() {
        // True when the event has at least one speaker id or a non-empty description. A null list
        // or string counts as absent.
        return !Lists.isNullOrEmpty(this.event.getSpeakerIds()) || !Strings.isNullOrEmpty(this.event.getDescription());
    }

    public int getEventBackground() {
        // Chooses among four drawables, from spotlight or not crossed with details or none. The
        // "no_touch" variants are used when hasDetails is false.
        if (hasDetails()) {
            return event.isSpotlight() ? R.drawable.bg_agenda_event_spotlight : R.drawable.bg_agenda_event;
        } else {
            return event.isSpotlight() ? R.drawable.bg_agenda_event_spotlight_no_touch : R.drawable.bg_agenda_event_no_touch;
        }
    }

    public int getSymbolBackground() {
        return event.isSpotlight() ? R.color.color_agenda_symbol_spotlight : R.color.color_agenda_symbol_default;
    }

    public int getEventSymbol() {
        // A switch on a String throws NullPointerException if the type is null. Any unlisted type
        // falls to the microphone icon, white on spotlight events.
        switch (getEvent().getType()) {
            case "party":
                return R.drawable.ic_agenda_party;
            case "food":
                return R.drawable.ic_agenda_food;
            case "scissor":
                return R.drawable.ic_agenda_scissor;
            case "chat":
                return R.drawable.ic_agenda_chat;
            case "coffee":
                return R.drawable.ic_agenda_coffe;
            default:
                return event.isSpotlight() ? R.drawable.ic_agenda_mic_white : R.drawable.ic_agenda_mic;
        }

    }
}
