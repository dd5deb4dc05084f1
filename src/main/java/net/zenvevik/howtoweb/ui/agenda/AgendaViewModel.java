/*
 * Holds the agenda screen's track list and works out which of two fixed conference days today is.
 * Each new arguments bundle starts an empty list and asks ConferenceService for tracks. When the
 * tracks arrive they replace the list; if the request fails, the error goes to the Delegate when
 * one is set.
 */
package net.zenvevik.howtoweb.ui.agenda;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.howtoweb.models.Track;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.utils.DateUtil;

public class AgendaViewModel extends AppViewModel {

    private ConferenceService conferenceService;
    private List<Track> trackList;
    private Delegate delegate;

    @Inject
    public AgendaViewModel(ConferenceService conferenceService) {
        this.conferenceService = conferenceService;
    }

    @Override
    public void onNewArguments(Bundle arguments) {
        super.onNewArguments(arguments);
        // A fresh list per bundle means getTracks returns an empty, non-null list until the
        // subscription delivers.
        trackList = new ArrayList<>();
        setupTracks();
    }

    /**
     * Returns the current event day (0 = conference day 1, 1 = conference day 2)
     */
    public int getCurrentDayIndex() {
        Calendar today = Calendar.getInstance();
        // The two fixed days are checked in order, and the first one DateUtil.isSameDate matches
        // with today gives its index. If neither matches, index 0 is returned.
        for (int i = 0; i < 2; i++) {
            Calendar conferenceDay = Calendar.getInstance();
            conferenceDay.set(2016, Calendar.NOVEMBER, i + 1);
            if (DateUtil.isSameDate(today.getTime(), conferenceDay.getTime())) {
                return i;
            }
        }
        return 0;
    }

    public void setupTracks() {
        conferenceService.getTracks().toList().subscribe(tracks -> {
            trackList.clear();
            // The emitted list replaces the field, so a list taken earlier from getTracks is the
            // old, cleared instance.
            trackList = tracks;
        }, e -> {
            // With no delegate set, the error is ignored.
            if (delegate != null) {
                delegate.onApiError();
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public List<Track> getTracks() {
        return trackList;
    }

    public interface Delegate {
        void onApiError();
    }
}
