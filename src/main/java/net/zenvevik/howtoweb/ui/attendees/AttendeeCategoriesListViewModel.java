/*
 * Loads the interest domains from ConferenceService when created and exposes them to data binding.
 * Results are copied into one list that is kept for the whole life of the view model, then every
 * bound property is refreshed. Failures go to an optional Delegate.
 */
package net.zenvevik.howtoweb.ui.attendees;

import android.content.Context;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class AttendeeCategoriesListViewModel extends AppViewModel {

    private ConferenceService conferenceService;

    private final List<Domain> domains = new ArrayList<>();
    private Delegate delegate;

    @Inject
    public AttendeeCategoriesListViewModel(ConferenceService conferenceService) {
        this.conferenceService = conferenceService;
    }

    @Override
    public void onCreate(Context ctx) {
        super.onCreate(ctx);
        // Loading starts at creation, so the list is filled without any call from the fragment.
        populateViewModel();
    }

    public void populateViewModel() {
        conferenceService.getDomains().toList().subscribe(domains -> {
            // Clearing and refilling keeps the same list instance, so a list already handed out by
            // getDomains sees the new items.
            this.domains.clear();
            this.domains.addAll(domains);
            // BR._all refreshes every binding, including isLoaded.
            notifyPropertyChanged(BR._all);
        }, e -> {
            if (delegate != null) {
                delegate.onApiError();
            }
        });
    }

    @Bindable
    public boolean isLoaded() {
        // An empty result also reads as not loaded, so it looks the same as a request still in
        // flight.
        return domains.size() > 0;
    }

    public List<Domain> getDomains() {
        return domains;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void onApiError();
    }

}
