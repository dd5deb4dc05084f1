/*
 * Loads the domain catalogue from ConferenceService and then contact suggestions from
 * MessageCenterService, and exposes the result as bindable state. The two loads always run in that
 * order because each contact is turned into a SwipeItemViewModel whose tags and interest names are
 * looked up in the domain list just fetched. onCreate, onStart and requestNewData all enter
 * through setupDomains, which passes a refresh flag on to loadData. Either load failing calls the
 * optional Delegate, and the loading and lastItem flags drive the bound UI.
 */
package net.zenvevik.howtoweb.ui.swipe;

import android.content.Context;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel;

public class SwipeViewModel extends AppViewModel {
    /**
     * Ten minutes, which is 600000 ms; onStart compares the time since the last successful load
     * against this to choose whether to ask for refreshed suggestions.
     */
    private static final long AUTO_REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(10);

    /**
     * Cleared and refilled in place on each successful load, so the instance returned by
     * getContacts stays the same.
     */
    private final List<SwipeItemViewModel> contacts = new ArrayList<>();
    private final List<Domain> domains = new ArrayList<>();
    private ConferenceService conferenceService;
    private MessageCenterService messageCenterService;
    /**
     * Set only when a contact load succeeds; while it is still 0 the elapsed time in onStart is
     * huge, so a refresh is requested.
     */
    private long lastRefreshTime;
    private Delegate delegate;
    /**
     * Only loadData raises and clears this, so the domain fetch in setupDomains runs before the
     * flag is set.
     */
    private boolean loading;
    private boolean lastItem;

    @Inject
    public SwipeViewModel(ConferenceService conferenceService, MessageCenterService messageCenterService) {
        this.conferenceService = conferenceService;
        this.messageCenterService = messageCenterService;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        setupDomains(true);
    }

    /**
     * On success the domain list is replaced and loadData is chained with the same flag. On
     * failure loadData is not called, and without a delegate the error goes unreported.
     */
    public void setupDomains(boolean refreshData){
        conferenceService.getDomains().toList().subscribe( domains -> {
            this.domains.clear();
            this.domains.addAll(domains);
            loadData(refreshData);
        }, e -> {
            if (delegate != null) {
                delegate.onApiError();
            }
        });
    }


    /**
     * refreshData goes straight to getContactSuggestions. On success the contact list is swapped,
     * the time is stamped, lastItem is reset and the contacts binding is notified; on failure only
     * loading is cleared.
     */
    public void loadData(boolean refreshData) {
        setLoading(true);
        messageCenterService.getContactSuggestions(refreshData).map(contact -> {
            final SwipeItemViewModel vm = new SwipeItemViewModel(getApplicationContext(), contact);
            vm.setDomains(setupDomainsForContact(this.domains, contact));
            // Interest ids are matched against domain ids, but the interest name of each matching
            // domain is taken.
            vm.setInterests(setupInterestsForContact(this.domains, contact.getProfile().getInterests()));
            return vm;
        }).toList().subscribe(list -> {
                    contacts.clear();
                    contacts.addAll(list);
                    lastRefreshTime = System.currentTimeMillis();
                    setLoading(false);
                    // setLastItem notifies BR._all, so every binding refreshes here, not only
                    // contacts.
                    setLastItem(false);
                    notifyPropertyChanged(BR.contacts);
                },
                e -> {
                    setLoading(false);
                    if (delegate != null) {
                        delegate.onApiError();
                    }
                });
    }

    /**
     * At most one special tag comes first, and speaker wins over spotlight (a non-empty startup id
     * list). Then one normal tag is added per domain match. For example, a speaker with domain ids
     * [3, 5], where only 3 exists, gets [speaker, name of domain 3]; a repeated id gives repeated
     * tags.
     */
    private List<ItemTagMineViewModel> setupDomainsForContact(List<Domain> domains, Contact contact) {
        List<ItemTagMineViewModel> list = new ArrayList<>();

        if (contact.isSpeaker()) {
            list.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_SPECIAL, getApplicationContext().getString(R.string.type_speaker)));
        } else if (contact.getStartupIds() != null && contact.getStartupIds().size() > 0) {
            list.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_SPECIAL, getApplicationContext().getString(R.string.type_spotlight)));
        }

        for (Integer domainId : contact.getProfile().getDomains()) {
            for (Domain domain : domains) {
                if (domain.getId() == domainId) {
                    list.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_NORMAL, domain.getDomainName()));
                }
            }
        }

        return list;
    }

    private List<String> setupInterestsForContact(List<Domain> domains, List<Integer> contactInterests) {
        List<String> list = new ArrayList<>();

        // Ids with no matching domain are skipped, and the cost is interest ids times domains.
        for (Integer interestId : contactInterests) {
            for (Domain domain : domains) {
                if (domain.getId() == interestId) {
                    list.add(domain.getInterestName());
                }
            }
        }

        return list;
    }

    /**
     * Does nothing while a contact load is running. For example, with the last load 4 minutes ago
     * it calls setupDomains(false), and with 11 minutes it calls setupDomains(true); domains are
     * refetched in both cases.
     */
    public void onStart() {
        if (!isLoading()) {
            if (System.currentTimeMillis() - lastRefreshTime > AUTO_REFRESH_INTERVAL) {
                setupDomains(true);
            } else {
                setupDomains(false);
            }
        }
    }

    @Bindable
    public List<SwipeItemViewModel> getContacts() {
        return contacts;
    }

    /**
     * Clears the service's marked list before forcing a refreshed load.
     */
    public void requestNewData() {
        messageCenterService.clearMarkedList();
        setupDomains(true);
    }

    /**
     * Only forwards to the service; the current contact list is left unchanged until the next
     * load.
     */
    public void markAsLater(int contactId) {
        messageCenterService.markAsLater(contactId);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
        notifyPropertyChanged(BR._all);
    }

    /**
     * Called when either the domain fetch or the contact fetch fails.
     */
    public interface Delegate {
        void onApiError();
    }
}
