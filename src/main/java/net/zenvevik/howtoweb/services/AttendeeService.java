/*
 * Fetches attendees from AttendeeApi by domain id or by free text, and emits them one by one as an
 * RxJava Observable. Both methods share one pipeline. A response carrying an error becomes an
 * ApiError, and the request runs on the io scheduler while results arrive on the Android main
 * thread. The single response is then unpacked into one emission per attendee, and failures are
 * logged before they reach the subscriber.
 */
package net.zenvevik.howtoweb.services;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.api.AttendeeApi;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.utils.ApiError;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class AttendeeService {

    private final AttendeeApi attendeeApi;

    @Inject
    public AttendeeService(AttendeeApi attendeeApi) {
        this.attendeeApi = attendeeApi;
    }

    /**
     * Subscribers get one onNext for each attendee in the response data, then onCompleted, and an
     * empty data list completes with no items. Because the error check throws inside map, a failed
     * response ends the stream with onError and emits no attendees.
     */
    public Observable<Attendee> getAttendeesForDomain(int domainId) {
        return attendeeApi.getAttendeesByDomain(domainId)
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
                .doOnError(throwable -> Logger.e(throwable));
    }

    /**
     * Follows the same pipeline as getAttendeesForDomain; the text is passed to the API unchanged.
     */
    public Observable<Attendee> getAttendeesForText(String text) {
        return attendeeApi.getAttendeesByText(text)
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
                .doOnError(throwable -> Logger.e(throwable));
    }
}
