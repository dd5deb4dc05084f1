/*
 * Loads the speaker list from ConferenceService when created, exposes it to data binding and
 * reports failures to a Delegate.
 */
package net.zenvevik.howtoweb.ui.speakers;

import android.content.Context;
import android.databinding.Bindable;

import java.util.List;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class SpeakersListViewModel extends AppViewModel {
    @Inject
    private ConferenceService conferenceService;

    private List<Attendee> attendees;
    private Delegate delegate;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        getData();
    }

    public void getData() {
        // Collects the speaker stream into one list; BR._all refreshes both getAttendees and
        // isLoaded at once.
        conferenceService.getSpeakers().toList()
                .subscribe(attendees -> {
                    this.attendees = attendees;
                    notifyPropertyChanged(BR._all);
                }, e -> {
                    // The delegate is cleared once the view is destroyed
                    if (delegate != null) {
                        delegate.onApiError();
                    }
                });
    }

    public void setDelegate(Delegate delegate) {
        // Passing null detaches the fragment, and later errors then go unreported.
        this.delegate = delegate;
    }

    @Bindable
    public List<Attendee> getAttendees() {
        return attendees;
    }

    @Bindable
    public boolean isLoaded() {
        // Stays false until the first successful load, including after a failed request, until a
        // retry succeeds.
        return attendees != null;
    }

    public interface Delegate {
        void onApiError();
    }
}
