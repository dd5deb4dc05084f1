/*
 * Holds the startup list for the spotlight screen, fetching it from ConferenceService as soon as
 * it is created and exposing it, along with a loading flag, as bindable properties. Load failures
 * go only to the attached ApiErrorHandler; when none is attached they are dropped.
 */
package net.zenvevik.howtoweb.ui.startup;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.ApiErrorHandler;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class StartupSpotlightViewModel extends AppViewModel {

    private ConferenceService conferenceService;
    boolean loading;
    private List<Startup> startups;
    private ApiErrorHandler delegate;

    @Inject
    public StartupSpotlightViewModel(ConferenceService conferenceService) {
        this.conferenceService = conferenceService;
    }

    @Override
    public void onCreate(@NonNull Context context) {
        super.onCreate(context);
        loadStartups();
    }

    public void loadStartups() {
        // The service's stream is collected into one list, so the screen updates once with every
        // startup rather than once per item. The error callback checks the delegate because the
        // fragment clears it when its view is destroyed.
        conferenceService.getStartups().toList()
                .subscribe(startups -> setStartups(startups),
                        e -> {
                            if (delegate != null) {
                                delegate.onApiError();
                            }
                        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    public List<Startup> getStartups() {
        return startups;
    }

    public void setStartups(List<Startup> startups) {
        this.startups = startups;
        // BR._all refreshes every bound expression, not just the list.
        notifyPropertyChanged(BR._all);
    }

    public Startup getStartupByPosition(int position) {
        // Only valid after a load has delivered a list; before that, startups is null and this
        // throws, as it does for a position outside the list.
        return startups.get(position);
    }

    public void setDelegate(ApiErrorHandler delegate) {
        this.delegate = delegate;
    }
}
