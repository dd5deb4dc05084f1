/*
 * Loads one agenda page's events and exposes them for binding. onNewArguments reads the day and
 * track, creates the events list and starts populateViewModel, which wraps each event from
 * ConferenceService in an EventItemViewModel sized in five-minute segments. A non-empty result is
 * appended, the hour labels are built and speakers are fetched, then their display names are
 * joined onto each event. Every stage notifies with BR._all, and any failed request reaches the
 * delegate if one is set.
 */
package net.zenvevik.howtoweb.ui.agenda;

import android.databinding.Bindable;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Strings;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Event;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class AgendaListViewModel extends AppViewModel {

    /**
     * Five minutes in milliseconds: 60 * 5 * 1000 = 300000.
     */
    private static final long SEGMENT_DURATION = 60 * 5 * 1000;

    private static final int START_HOUR = 8;
    /**
     * Exclusive bound: labels run from "08" to "19", twelve in all.
     */
    private static final int END_HOUR = 20;

    private final ConferenceService conferenceService;
    private List<String> hoursList;
    private List<Attendee> speakers;
    private List<EventItemViewModel> events;
    private int day;
    private Integer track;
    private boolean loaded;
    private Delegate delegate;

    @Inject
    public AgendaListViewModel(ConferenceService conferenceService) {
        this.conferenceService = conferenceService;
    }

    @Override
    public void onNewArguments(Bundle arguments) {
        super.onNewArguments(arguments);

        events = new ArrayList<>();

        // A missing key reads as 0.
        day = arguments.getInt("ARG_EVENT_DAY");
        track = arguments.getInt("ARG_EVENT_TRACK");

        loaded = true;
        notifyPropertyChanged(BR._all);

        // populateViewModel appends to events, so it needs the list created here first.
        populateViewModel();
    }

    public void populateViewModel() {
        conferenceService.getEventsByDayAndTrack(day, track)
                .map(event -> new EventItemViewModel(getApplicationContext(), event))
                .doOnNext(eventItemViewModel -> eventItemViewModel.setSegments(
                        computeSegments(
                                eventItemViewModel.getStartTimestamp(),
                                eventItemViewModel.getEndTimestamp())
                ))
                .toList()
                .subscribe(eventList -> {
                    // An empty result leaves events empty and hoursList null, and sends no
                    // notification.
                    if (eventList.size() == 0)
                        return;
                    events.addAll(eventList);
                    setupHourList();
                    populateWithSpeakers();
                    notifyPropertyChanged(BR._all);
                    }, e -> {
                        // With no delegate set, the error is dropped.
                        if (delegate != null) delegate.onApiError();
                    });
    }

    private void setupHourList() {
        hoursList = new ArrayList<>();

        for (int i = START_HOUR; i < END_HOUR; ++i) {
            hoursList.add(String.format("%02d", i));
        }
    }

    private void populateWithSpeakers() {
        // Runs only after events were added, since speaker names are attached to those items.
        conferenceService.getSpeakers().toList().subscribe(speakers -> {
            this.speakers = speakers;
            setSpeakersToEvents();
        }, e -> {
            // Reported as a failed events request is, instead of asking again at once.
            if (delegate != null) delegate.onApiError();
        });
    }

    private void setSpeakersToEvents() {
        for (EventItemViewModel eventItem: events) {
            // Events with no speaker ids keep an empty speakers string.
            if (!Lists.isNullOrEmpty(eventItem.getEvent().getSpeakerIds())) {
                for (int speakerId: eventItem.getEvent().getSpeakerIds()) {
                    for (Attendee speaker: speakers) {
                        // The first attendee with a matching id is used; ids with no match are
                        // skipped.
                        if (speaker.getId() == speakerId) {
                            // Builds "by A" for the first name and appends ", B" for each later
                            // one, giving "by A, B".
                            if (Strings.isNullOrEmpty(eventItem.getSpeakersString()))
                                eventItem.setSpeakersString("by ");
                            else eventItem.setSpeakersString(eventItem.getSpeakersString() + ", ");

                            eventItem.setSpeakersString(eventItem.getSpeakersString()+speaker.getProfile().getDisplayName());
                            break;
                        }
                    }
                }
            }
        }
        loaded = false;
        notifyPropertyChanged(BR._all);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public boolean isLoaded() {
        // True whenever the events list exists, which it does from onNewArguments on, whatever the
        // loaded field holds.
        return events != null;
    }

    @Bindable
    public List<EventItemViewModel> getEvents() {
        return events;
    }

    @Bindable
    public List<String> getHoursList() {
        return hoursList;
    }

    private int getHour(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private int computeSegments(long startTime, long endTime) {
        // Integer division truncates: a 45-minute event gives 2700000 / 300000 = 9 segments, and a
        // 7-minute one gives 1.
        return (int) ((endTime - startTime) / SEGMENT_DURATION);
    }

    public interface Delegate {
        void onApiError();
    }
}
