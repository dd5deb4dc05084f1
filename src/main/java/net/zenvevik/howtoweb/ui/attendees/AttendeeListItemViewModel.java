/*
 * Wraps one Attendee for a list row, reading display fields through its profile. The domain tags
 * are supplied from outside through setDomains.
 */
package net.zenvevik.howtoweb.ui.attendees;

import android.content.Context;

import java.util.List;

import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel;

public class AttendeeListItemViewModel {
    private final Attendee attendee;
    private final Context context;
    /**
     * Null until setDomains is called; nothing in this class fills it.
     */
    private List<ItemTagMineViewModel> domains;

    public AttendeeListItemViewModel(Context context, Attendee attendee) {
        this.attendee = attendee;
        this.context = context;
    }

    public int getId() {
        return attendee.getId();
    }

    public String getDisplayName() {
        // Each profile getter dereferences getProfile(), so an attendee without a profile throws
        // NullPointerException here.
        return attendee.getProfile().getDisplayName();

    }

    public String getJobTitle() {
        return attendee.getProfile().getJobTitle();
    }

    public String getCompany() {
        return attendee.getProfile().getCompany();
    }

    public String getCountry() {
        return attendee.getProfile().getCountry();
    }

    public String getImageUrl() {
        return attendee.getProfile().getImageUrl();
    }

    public List<ItemTagMineViewModel> getDomains() {
        return domains;
    }

    public void setDomains(List<ItemTagMineViewModel> domains) {
        this.domains = domains;
    }

    public Attendee getAttendee() {
        return attendee;
    }
}
