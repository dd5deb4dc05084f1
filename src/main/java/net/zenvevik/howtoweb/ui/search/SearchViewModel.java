/*
 * Loads search results for a query, either attendees or startups, and exposes them to data binding
 * with a loading flag and a found flag. onNewArguments reads the query and type and starts one of
 * two paths. The startup path fetches matches in a single request. The attendee path first fetches
 * all domains, then the attendees, and turns each attendee into a list row tagged with domain
 * names. Both paths refill their lists in place, set resultsFound and loaded, and report failures
 * to the delegate, which the fragment sets and clears.
 */
package net.zenvevik.howtoweb.ui.search;

import android.databinding.Bindable;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.services.AttendeeService;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.ui.attendees.AttendeeListItemViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel;

public class SearchViewModel extends AppViewModel {

    /**
     * True once a search path has finished, whether it succeeded or failed.
     */
    private boolean loaded;
    public AttendeeService attendeeService;
    /**
     * Final so that bindings keep the same list object; results are cleared and refilled instead
     * of replaced.
     */
    private final List<AttendeeListItemViewModel> attendees = new ArrayList<>();
    private final List<Domain> domains = new ArrayList<>();
    private List<Startup> startups = new ArrayList<>();
    private String query;
    private ConferenceService conferenceService;
    /**
     * Stays false for unknown type codes, which still run the attendee path through the default
     * branch.
     */
    private boolean searchAttendee;
    private boolean resultsFound;
    private Delegate delegate;

    @Inject
    public SearchViewModel(AttendeeService attendeeService, ConferenceService conferenceService) {
        this.attendeeService = attendeeService;
        this.conferenceService = conferenceService;
    }

    @Override
    public void onNewArguments(Bundle args) {
        super.onNewArguments(args);
        query = args.getString("ARG_SEARCH_QUERY");

        // A missing type makes getInt return 0, which falls to the default branch; that branch
        // searches attendees without setting or notifying searchAttendee.
        switch (args.getInt("ARG_SEARCH_TYPE")) {
            case SearchAttachDelegate.SEARCH_ATTENDEE:
                searchAttendee = true;
                notifyPropertyChanged(BR.searchAttendee);
                setupDomains();
                break;

            case SearchAttachDelegate.SEARCH_STARTUP:
                searchAttendee = false;
                notifyPropertyChanged(BR.searchAttendee);
                setupStartupData();
                break;

            default:
                setupDomains();
                break;
        }
    }

    private void setupStartupData() {
        // The startup search resets loaded here; the attendee path does once its domains arrive.
        setLoaded(false);
        conferenceService.getStartupsForText(query)
                .toList()
                .subscribe(startupList -> {
                    startups.clear();
                    startups.addAll(startupList);
                    // An empty result counts as nothing found; loaded is set before the full
                    // notify so that bindings see both values.
                    resultsFound = startups.size() != 0;
                    setLoaded(true);
                    // BR._all refreshes every binding, which includes getters that are not marked
                    // bindable, such as the startups and the found flag.
                    notifyPropertyChanged(BR._all);
                }, e -> {
                    resultsFound = false;
                    if (delegate != null) {
                        delegate.onApiError();
                    }
                    setLoaded(true);
                    notifyPropertyChanged(BR._all);
                });
    }

    /**
     * Each row's tags are built from the domains list, so this must run after setupDomains has
     * filled that list; setupDomains calls it for that reason.
     */
    public void setupAttendees() {
        attendeeService.getAttendeesForText(query)
                .map(attendee -> {
                    AttendeeListItemViewModel attendeeItem = new AttendeeListItemViewModel(getApplicationContext(), attendee);
                    attendeeItem.setDomains(setupDomainsForAttendee(attendee));
                    return attendeeItem;
                })
                .toList()
                .subscribe(attendees -> {
                    this.attendees.clear();
                    this.attendees.addAll(attendees);
                    resultsFound = attendees.size() != 0;
                    setLoaded(true);
                    notifyPropertyChanged(BR._all);
                }, e -> {
                    resultsFound = false;
                    if (delegate != null) {
                        delegate.onApiError();
                    }
                    setLoaded(true);
                    notifyPropertyChanged(BR._all);
                });
    }

    public void setupDomains() {
        conferenceService.getDomains()
                .toList()
                .subscribe(domains -> {
                    this.domains.clear();
                    this.domains.addAll(domains);
                    // Still loading until the attendees arrive, which sets loaded either way.
                    setLoaded(false);
                    setupAttendees();
                }, e -> {
                    if (delegate != null) {
                        delegate.onApiError();
                    }
                    // On failure the attendees are never requested and only loaded is notified, so
                    // resultsFound keeps its earlier value.
                    setLoaded(true);
                });
    }

    /**
     * Builds the tags for one attendee: at most one special tag, with speaker taking precedence
     * over having startups, then one normal tag for each profile domain id that matches a loaded
     * domain. For example, a non-speaker with one startup and domain ids 3 and 7, where only 3 is
     * loaded, gets a spotlight tag and one domain tag.
     */
    private List<ItemTagMineViewModel> setupDomainsForAttendee(Attendee attendee) {
        List<ItemTagMineViewModel> domainList = new ArrayList<>();
        if (attendee.isSpeaker()) {
            domainList.add(new ItemTagMineViewModel(getApplicationContext(),
                    ItemTagMineViewModel.TYPE_SPECIAL, getApplicationContext().getString(R.string.type_speaker)));
        } else if (attendee.getStartupIds() != null && attendee.getStartupIds().size() > 0) {
            domainList.add(new ItemTagMineViewModel(getApplicationContext(),
                    ItemTagMineViewModel.TYPE_SPECIAL, getApplicationContext().getString(R.string.type_spotlight)));
        }
        for (Integer domainId : attendee.getProfile().getDomains()) {
            for (Domain domain : domains) {
                // An id with no matching domain adds nothing, and each loaded domain that shares
                // an id adds its own tag.
                if (domain.getId() == domainId) {
                    domainList.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_NORMAL, domain.getDomainName()));
                }
            }
        }
        return domainList;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public String getQuery() {
        return query;
    }

    @Bindable
    public List<AttendeeListItemViewModel> getAttendees() {
        return attendees;
    }

    @Bindable
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Notifies only the loaded property, so callers that change other fields must notify those
     * themselves.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(BR.loaded);
    }

    @Bindable
    public boolean isSearchAttendee() {
        return searchAttendee;
    }


    /**
     * The position comes from a click in the startup list; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public Startup getStartupByPosition(int position) {
        return startups.get(position);
    }

    /**
     * Not bindable; bindings see changes only through the BR._all notifications after each load.
     */
    public boolean isResultsFound() {
        return resultsFound;
    }

    public List<Domain> getDomains() {
        return domains;
    }

    public List<Startup> getStartups() {
        return startups;
    }

    /**
     * Implemented by the fragment, which shows a retry prompt when a request fails.
     */
    public interface Delegate {
        void onApiError();
    }
}
