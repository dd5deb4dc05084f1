/*
 * Loads the whole conference once from the API and exposes its events, speakers, locations,
 * domains, days, tracks, startups and founders as separate streams cut from that one cached
 * result. Lookup and relation methods filter those streams by id lists, so none of them issues a
 * request of its own. Network work runs on the io scheduler and results arrive on the Android main
 * thread. The startup text search is the one call that goes to the API on every subscription.
 */
package net.zenvevik.howtoweb.services;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.api.ConferenceApi;
import net.zenvevik.howtoweb.api.ResponseWrapper;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Conference;
import net.zenvevik.howtoweb.models.Day;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.models.Event;
import net.zenvevik.howtoweb.models.Location;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.models.Track;
import net.zenvevik.howtoweb.utils.ApiError;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Being a singleton means every injection point shares the same cached conference fetch.
 */
@Singleton
public class ConferenceService {

    public static final int SEGMENT_DURATION = 5;

    private final ConferenceApi conferenceApi;

    /**
     * Not final because a failed fetch replaces it with a fresh pipeline.
     */
    private Observable<Conference> conferenceObservable;

    /**
     * Each of these flattens one list of the cached conference, so subscribing to any of them
     * shares the single replayed request.
     */
    private Observable<Event> eventsObservable;
    private Observable<Attendee> speakersObservable;
    private Observable<Location> locationsObservable;
    private Observable<Domain> domainsObservable;
    private Observable<Day> daysObservable;
    private Observable<Track> tracksObservable;
    private Observable<Startup> startupObservable;
    private Observable<Attendee> foundersObservable;

    @Inject
    public ConferenceService(ConferenceApi conferenceApi) {
        this.conferenceApi = conferenceApi;
        // Building the pipeline here sends no request yet; autoConnect(1) waits for the first
        // subscriber.
        setupConference();
    }

    private void setupConference() {
        // The conference is fetched once and replayed to every subscriber;
        // on failure the pipeline is rebuilt so later subscribers retry the request.
        conferenceObservable = conferenceApi.getConference()
                .map(response -> {
                    // An error in the response envelope is thrown so it reaches onError, where it
                    // is logged and triggers the rebuild below.
                    if (response.getError() != null) {
                        throw new ApiError(response.getError());
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .doOnError(e -> Logger.e(e))
                .replay()
                .autoConnect(1)
                .doOnError(e -> setupConference());
        // These are reassigned on every rebuild, so getters called afterwards return streams over
        // the new fetch, while streams obtained earlier stay bound to the failed one.
        eventsObservable = conferenceObservable.flatMap(c -> Observable.from(c.getEvents()));
        speakersObservable = conferenceObservable.flatMap(c -> Observable.from(c.getSpeakers()));
        locationsObservable = conferenceObservable.flatMap(c -> Observable.from(c.getLocations()));
        domainsObservable = conferenceObservable.flatMap(c -> Observable.from(c.getDomains()));
        daysObservable = conferenceObservable.flatMap(c -> Observable.from(c.getDays()));
        tracksObservable = conferenceObservable.flatMap(c -> Observable.from(c.getTracks()));
        startupObservable = conferenceObservable.flatMap(c -> Observable.from(c.getStartups()));
        foundersObservable = conferenceObservable.flatMap(c -> Observable.from(c.getFounders()));
    }

    public Observable<Location> getLocations() {
        return locationsObservable;
    }

    public Observable<Attendee> getSpeakers() {
        return speakersObservable;
    }

    public Observable<Domain> getDomains() {
        return domainsObservable;
    }

    public Observable<Day> getDays() {
        return daysObservable;
    }

    public Observable<Track> getTracks() {
        return tracksObservable;
    }

    public Observable<Startup> getStartups() {
        return startupObservable;
    }

    public Observable<Attendee> getFounders() {
        return foundersObservable;
    }

    /**
     * firstOrDefault with null makes the Single succeed with null when no id matches, for example
     * speaker id 7 absent gives null rather than an error.
     */
    public Single<Attendee> getSpeaker(long speakerId) {
        return speakersObservable
                .firstOrDefault(null, s -> s.getId() == speakerId).toSingle();
    }

    /**
     * An event is kept only when both its day id and track id match.
     */
    public Observable<Event> getEventsByDayAndTrack(int day, int track) {
        return eventsObservable
                .filter(e -> e.getDayId() == day && e.getTrackId() == track)
                .map(e -> e);
    }

    public Single<Event> getEvent(long eventId) {
        return eventsObservable
                .firstOrDefault(null, e -> e.getId() == eventId).toSingle();
    }

    /**
     * A speaker whose event id list is null yields an empty stream instead of failing.
     */
    public Observable<Event> getEventsForSpeaker(Attendee speaker) {
        return eventsObservable
                .filter(event -> speaker.getSpeakerEventIds() != null && speaker.getSpeakerEventIds().contains(event.getId()));
    }

    public Observable<Attendee> getSpeakersForEvent(Event event) {
        return speakersObservable
                .filter(speaker -> event.getSpeakerIds() != null && event.getSpeakerIds().contains(speaker.getId()));
    }

    public Observable<Attendee> getFoundersForStartup(Startup startup) {
        return foundersObservable
                .filter(founder -> startup.getFounderIds() != null && startup.getFounderIds().contains(founder.getId()));
    }

    public Observable<Startup> getStartupsForFounder(Attendee founder) {
        return startupObservable
                .filter(startup -> founder.getStartupIds() != null && founder.getStartupIds().contains(startup.getId()));
    }

    /**
     * Not cached: each subscription sends a new request, and failures are only logged and passed
     * on, with no rebuild.
     */
    public Observable<Startup> getStartupsForText(String text) {
        return conferenceApi.getStartupsForText(text)
                .map(response -> {
                    if (response.getError() != null) {
                        throw new ApiError(response.getError());
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .flatMap(response -> Observable.from(response.getData()))
                .doOnError(e -> Logger.e(e));
    }
}
