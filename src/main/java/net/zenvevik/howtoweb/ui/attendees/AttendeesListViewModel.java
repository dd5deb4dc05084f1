/*
 * Loads the attendees of one domain for the attendees list. New arguments set the domain id and
 * title and start a chain. All domains are fetched first, then the domain's attendees. Each
 * attendee is wrapped in an item view model tagged with names from those domains. The loaded flag
 * is false from the start of a load until the attendee list is replaced. Any failure in either
 * step is reported to the delegate, if one is set.
 */
package net.zenvevik.howtoweb.ui.attendees;

import android.databinding.Bindable;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.services.AttendeeService;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel;

public class AttendeesListViewModel extends AppViewModel {

    public interface Delegate {
        void onApiError();
    }

    /**
     * Set by the fragment while its view exists and null otherwise, so every error path checks it.
     */
    private Delegate delegate;

    private final List<AttendeeListItemViewModel> attendees = new ArrayList<>();
    private final List<Domain> domains = new ArrayList<>();
    private int domainId;
    private String domainTitle;
    private boolean loaded;
    private AttendeeService attendeeService;
    private ConferenceService conferenceService;

    @Inject
    public AttendeesListViewModel(AttendeeService attendeeService, ConferenceService conferenceService) {
        this.attendeeService = attendeeService;
        this.conferenceService = conferenceService;
    }

    @Override
    public void onNewArguments(Bundle arguments) {
        super.onNewArguments(arguments);
        // The domain id chooses which attendees setupAttendees requests; the title is only held
        // for the fragment's screen title.
        domainId = arguments.getInt("ARG_DOMAIN_ID");
        domainTitle = arguments.getString("ARG_DOMAIN_TITLE");
        setupDomains();
    }


    public void setupDomains() {
        // Marks the screen as loading until onAttendeesLoaded sets it back; a failure leaves it
        // false.
        setLoaded(false);
        conferenceService.getDomains()
                .toList()
                .subscribe(this::onDomainsLoaded,
                        e -> {
                            if (delegate != null) {
                                delegate.onApiError();
                            }
                        });
    }

    private void onDomainsLoaded(List<Domain> domains) {
        this.domains.clear();
        this.domains.addAll(domains);
        // Attendees are loaded only after the domain list is filled, because their tags are looked
        // up in it.
        setupAttendees();
    }

    public void setupAttendees() {
        attendeeService.getAttendeesForDomain(domainId)
                .map(attendee -> {
                    AttendeeListItemViewModel vm = new AttendeeListItemViewModel(getApplicationContext(), attendee);
                    vm.setDomains(setupDomainsForAttendee(attendee));
                    return vm;
                })
                .toList()
                .subscribe(this::onAttendeesLoaded,
                        e -> {
                            if (delegate != null) {
                                delegate.onApiError();
                            }
                        });
    }

    private void onAttendeesLoaded(List<AttendeeListItemViewModel> attendees) {
        this.attendees.clear();
        this.attendees.addAll(attendees);
        setLoaded(true);
        // Notifies every bindable property, so the attendee list is rebound as well as the loaded
        // flag.
        notifyPropertyChanged(BR._all);
    }

    private List<ItemTagMineViewModel> setupDomainsForAttendee(Attendee item) {
        List<ItemTagMineViewModel> itemVMs = new ArrayList<>();
        // At most one special tag is added, and speaker wins. A speaker with startup ids gets only
        // the speaker tag, and a non-speaker with a non-empty startup id list gets spotlight.
        if (item.isSpeaker()) {
            itemVMs.add(new ItemTagMineViewModel(getApplicationContext(),
                    ItemTagMineViewModel.TYPE_SPECIAL,
                    getApplicationContext().getString(R.string.type_speaker)));
        } else if (item.getStartupIds() != null && item.getStartupIds().size() > 0) {
            itemVMs.add(new ItemTagMineViewModel(getApplicationContext(),
                    ItemTagMineViewModel.TYPE_SPECIAL,
                    getApplicationContext().getString(R.string.type_spotlight)));
        }
        // Each profile domain id is matched against every loaded domain. For ids [3, 7] with
        // loaded domains 3 and 5, only domain 3's name is added. Ids with no match add nothing,
        // and duplicate domains give duplicate tags.
        for (int id: item.getProfile().getDomains()) {
            for (Domain domain: domains) {
                if (domain.getId() == id) {
                    itemVMs.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_NORMAL, domain.getDomainName()));
                }
            }
        }
        return itemVMs;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public List<AttendeeListItemViewModel> getAttendees() {
        return attendees;
    }

    @Bindable
    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(BR.loaded);
    }

    public String getDomainTitle() {
        return domainTitle;
    }
}
