/*
 * Backs the event screen. It holds the event taken from the arguments and loads the conference
 * tracks, then the event's speakers, from ConferenceService. Speakers are fetched only after the
 * tracks arrive, and a single notification for every bindable property follows, which the fragment
 * turns into an adapter refresh. The getters derive the speaker line, track name, date and time
 * from that state.
 */
package net.zenvevik.howtoweb.ui.event;

import android.databinding.Bindable;
import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Event;
import net.zenvevik.howtoweb.models.Track;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EventViewModel extends AppViewModel {
    /**
     * These lists are filled in place and never replaced, so callers holding the reference see the
     * updates.
     */
    private List<Attendee> attendees = new ArrayList<>();
    private List<Track> tracks = new ArrayList<>();
    private ConferenceService conferenceService;

    @Inject
    public EventViewModel(ConferenceService conferenceService) {
        this.conferenceService = conferenceService;
    }

    private Event event;

    @Override
    public void onNewArguments(Bundle arguments) {
        super.onNewArguments(arguments);
        // event must be set here before getDate or getTime is called, or before getTrackName is
        // called with tracks loaded.
        this.event = arguments.getParcelable("ARG_EVENT");
        // The speakers request runs inside the tracks callback, so the tracks are in place when
        // the single notification fires. If either request fails, the error is only logged and the
        // lists keep what they already held.
        conferenceService.getTracks().toList().subscribe(new Action1<List<Track>>() {
            @Override
            public void call(List<Track> trackList) {
                tracks.clear();
                tracks.addAll(trackList);

                conferenceService.getSpeakersForEvent(event).toList().subscribe(new Action1<List<Attendee>>() {
                    @Override
                    public void call(List<Attendee> attendeeList) {
                        attendees.clear();
                        attendees.addAll(attendeeList);

                        // BR._all marks every bindable property as changed; EventFragment reacts
                        // by refreshing its adapter.
                        notifyPropertyChanged(BR._all);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable);
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable);
            }
        });
    }

    public Event getEvent() {
        return event;
    }

    public List<Attendee> getAttendees() {
        return attendees;
    }

    @Bindable
    public String getSpeakersNames() {
        String speakerNames = "";
        // Example: attendees with display names A and B give "by A, B"; a null or empty list gives
        // an empty string.
        if (!Lists.isNullOrEmpty(attendees)) {
            speakerNames = "by " + TextUtils.join(", ", Observable
                    .from(attendees)
                    .map(new Func1<Attendee, Object>() {
                        @Override
                        public Object call(Attendee attendee) {
                            return attendee.getProfile().getDisplayName();
                        }
                    })
                    .toBlocking()
                    .toIterable());
        }
        return speakerNames;
    }

    public String getTrackName() {
        if (!Lists.isNullOrEmpty(tracks)) {
            for (Track t : tracks) {
                // The first track whose id matches the event's track id wins; no match gives an
                // empty string.
                if (t.getId() == event.getTrackId()) return t.getName();
            }
        }
        return "";
    }

    public String getDate() {
        // Gives the day padded to two digits and the full month name in English.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
        return sdf.format(event.getStartTime());
    }

    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String start = sdf.format(event.getStartTime());
        String end = sdf.format(event.getEndTime());
        // Both ends use a 24-hour clock whatever the device setting, for example "09:00 - 10:30".
        return String.format(Locale.ENGLISH, "%s - %s", start, end);
    }
}
