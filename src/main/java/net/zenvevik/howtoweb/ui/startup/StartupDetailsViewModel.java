/*
 * Holds the startup passed in the screen arguments and loads its founders from ConferenceService,
 * exposing both and a loading flag to data binding. onNewArguments starts the load. On success the
 * founders list is filled in place; on failure the error is logged and a generic toast is shown.
 * The has checks use the same tests as the fragment's link handlers, so views bound to them match
 * what a tap will open.
 */
package net.zenvevik.howtoweb.ui.startup;

import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class StartupDetailsViewModel extends AppViewModel {

    private List<Attendee> founders = new ArrayList<>();
    private Startup startup;
    private ConferenceService conferenceService;
    private boolean loading;

    @Inject
    public StartupDetailsViewModel(ConferenceService conferenceService) {
        this.conferenceService = conferenceService;
    }

    @Override
    public void onNewArguments(@Nullable Bundle arguments) {
        super.onNewArguments(arguments);
        // The arguments must carry the ARG_STARTUP parcelable; they are read without a null check.
        startup = arguments.getParcelable("ARG_STARTUP");
        loadFounders(startup);
    }

    private void loadFounders(Startup model) {
        // loading stays true from here until either callback runs.
        setLoading(true);
        conferenceService.getFoundersForStartup(model).toList()
                .subscribe(founders -> {
                    // Clearing and refilling the same list keeps getFounders returning one
                    // instance; BR.founders then triggers the fragment's adapter refresh.
                    this.founders.clear();
                    this.founders.addAll(founders);
                    notifyPropertyChanged(BR.founders);
                    setLoading(false);
                }, e -> {
                    Logger.e(e);
                    // Loading is cleared on failure too, and the founders list keeps its previous
                    // contents, which are empty on a first load.
                    setLoading(false);
                    Notifier.toast(getApplicationContext(), getApplicationContext().getString(R.string.error_generic_alert));
                });
    }

    @Bindable
    public List<Attendee> getFounders() {
        return founders;
    }

    @Bindable
    public Startup getStartup() {
        return startup;
    }

    public boolean hasTwitter() {
        // Uses the same empty check as goToTwitter, so it is true exactly when that handler would
        // open a link.
        return !TextUtils.isEmpty(startup.getSocialMedia().getTwitterHandle());
    }

    public boolean hasLinkedIn() {
        return !TextUtils.isEmpty(startup.getSocialMedia().getLinkedinId());
    }

    public boolean hasFacebook() {
        return !TextUtils.isEmpty(startup.getSocialMedia().getFacebookId());
    }

    public boolean hasWebsite() {
        return URLUtil.isValidUrl(startup.getSocialMedia().getWebsite());
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Each change notifies BR.loading, which also triggers the fragment's adapter refresh.
        notifyPropertyChanged(BR.loading);
    }
}
