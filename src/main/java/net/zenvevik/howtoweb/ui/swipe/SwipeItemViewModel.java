/*
 * Wraps one Contact for binding into a swipe card, reading each profile field from the contact on
 * every call and keeping its own domain and interest lists for the card's tags. Because every
 * profile getter goes through contact.getProfile(), both the contact and its profile must be
 * non-null for the card to bind.
 */
package net.zenvevik.howtoweb.ui.swipe;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel;

public class SwipeItemViewModel {

    private final Context context;
    private final Contact contact;
    private final List<ItemTagMineViewModel> domains = new ArrayList<>();
    private final List<String> interests = new ArrayList<>();

    public SwipeItemViewModel(Context context, Contact contact) {
        this.context = context;
        this.contact = contact;
    }

    public String getImageUrl() {
        return contact.getProfile().getImageUrl();
    }

    public String getDisplayName() {
        return contact.getProfile().getDisplayName();
    }

    public String getJobTitle() {
        return contact.getProfile().getJobTitle();
    }

    public String getCompany() {
        return contact.getProfile().getCompany();
    }

    public String getCountry() {
        return contact.getProfile().getCountry();
    }

    public String getBio() {
        return contact.getProfile().getBio();
    }

    public List<ItemTagMineViewModel> getDomains() {
        return domains;
    }

    public List<String> getInterests() {
        return interests;
    }

    public Contact getContact() {
        return contact;
    }

    public void setDomains(List<ItemTagMineViewModel> domains) {
        // Copies into the final list, so references already handed out by getDomains see the new
        // contents; a null argument makes addAll throw.
        this.domains.clear();
        this.domains.addAll(domains);
    }

    public void setInterests(List<String> interests) {
        // Same copy-in rule as setDomains: the list object never changes, only its contents.
        this.interests.clear();
        this.interests.addAll(interests);
    }
}
