/*
 * Keeps the fragment_menu entries in step with a MenuFragment. setFragment registers the fragment
 * in observable slot 0, onFieldChange turns its property changes into dirty bits, and
 * executeBindings reads those bits to recolour entries and toggle visibility. The flags are 0x1
 * for a new fragment or a change to all its properties, 0x2 for an activePath change, and 0x4 for
 * invalidateAll. Any of the three recolours the ten colourable entries, but only 0x1 or 0x4
 * re-reads the login state. Every entry view carries a binding tag in the layout, so all are found
 * by tag.
 */
package net.zenvevik.howtoweb.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for fragment_menu. Its one variable is the fragment: the entry matching
 * fragment.activePath gets the highlight colour, and fragment.loggedIn decides between the
 * messages and profile entries and the login entry.
 */
public class FragmentMenuBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view has a binding tag; none is found by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Each entry is read from the slot given by its layout tag, so field order differs from slot
     * order. For example, menuAbout is slot 10 and menuMeet is slot 1.
     */
    public final net.zenvevik.ui.views.ExTextView menuAbout;
    public final net.zenvevik.ui.views.ExTextView menuAgenda;
    public final net.zenvevik.ui.views.ExTextView menuAttendees;
    public final net.zenvevik.ui.views.ExTextView menuLogin;
    public final net.zenvevik.ui.views.ExTextView menuMeet;
    public final net.zenvevik.ui.views.ExTextView menuMessages;
    public final net.zenvevik.ui.views.ExTextView menuProfile;
    public final net.zenvevik.ui.views.ExTextView menuSettings;
    public final net.zenvevik.ui.views.ExTextView menuSpeakers;
    public final net.zenvevik.ui.views.ExTextView menuStartups;
    public final net.zenvevik.ui.views.ExTextView menuVenues;
    // variables
    private net.zenvevik.howtoweb.ui.menu.MenuFragment mFragment;

    public FragmentMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Observable slot 0 is the fragment.
        super(bindingComponent, root, 1);
        // 12 slots: the root at 0 and the entries tagged binding_1 to binding_11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // The bindings array is indexed by the number in each view's binding tag, with the root
        // always at 0.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing each binding tag once the view is mapped leaves no layout marker on the views.
        this.mboundView0.setTag(null);
        this.menuAbout = (net.zenvevik.ui.views.ExTextView) bindings[10];
        this.menuAbout.setTag(null);
        this.menuAgenda = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.menuAgenda.setTag(null);
        this.menuAttendees = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.menuAttendees.setTag(null);
        this.menuLogin = (net.zenvevik.ui.views.ExTextView) bindings[11];
        this.menuLogin.setTag(null);
        this.menuMeet = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.menuMeet.setTag(null);
        this.menuMessages = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.menuMessages.setTag(null);
        this.menuProfile = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.menuProfile.setTag(null);
        this.menuSettings = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.menuSettings.setTag(null);
        this.menuSpeakers = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.menuSpeakers.setTag(null);
        this.menuStartups = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.menuStartups.setTag(null);
        this.menuVenues = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.menuVenues.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil can find it from the root later.
        setRootTag(root);
        // Sets 0x4 and schedules a first pass. With no fragment set yet, that pass applies the
        // null-fragment defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x4. It lies inside both masks, 0x7 and 0x5, so a full
                // invalidation refreshes both the colours and the login entries.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until executeBindings takes the flags. A set flag means the views may not
            // yet match the fragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only BR.fragment is accepted; any other id returns false. A value of another type fails
        // the cast with a ClassCastException.
        switch(variableId) {
            case net.zenvevik.howtoweb.BR.fragment :
                setFragment((net.zenvevik.howtoweb.ui.menu.MenuFragment) variable);
                return true;
        }
        return false;
    }

    public void setFragment(net.zenvevik.howtoweb.ui.menu.MenuFragment Fragment) {
        // Registers the new fragment in slot 0 before storing it, so later property changes on it
        // reach onFieldChange.
        updateRegistration(0, Fragment);
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1 is inside both masks, so a new fragment refreshes the colours and re-reads
            // loggedIn.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its fragment property changed.
        notifyPropertyChanged(net.zenvevik.howtoweb.BR.fragment);
        // Schedules executeBindings to apply the new flag.
        super.requestRebind();
    }
    public net.zenvevik.howtoweb.ui.menu.MenuFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragment((net.zenvevik.howtoweb.ui.menu.MenuFragment) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for all properties, 1 is activePath.
     */
    private boolean onChangeFragment(net.zenvevik.howtoweb.ui.menu.MenuFragment Fragment, int fieldId) {
        switch (fieldId) {
            // A change of all properties is treated like a new fragment. Flag 0x1 makes the next
            // pass refresh both the colours and the login state.
            case net.zenvevik.howtoweb.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets only 0x2, which is inside mask 0x7 but not 0x5. A path change therefore
            // recolours the entries and leaves visibility alone.
            case net.zenvevik.howtoweb.BR.activePath: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Any other property id sets no flag and reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Changes that arrive during the pass set
            // fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the fragment is null. A null path gives every entry the normal
        // colour, and loggedIn false shows login and hides messages and profile.
        java.lang.String fragmentActivePath = null;
        boolean fragmentLoggedIn = false;
        boolean fragmentNotLoggedIn = false;
        int menuMeetTextColor = 0;
        int menuAgendaTextColor = 0;
        int menuSpeakersTextColor = 0;
        int menuStartupsTextColor = 0;
        int menuAttendeesTextColor = 0;
        int menuVenuesTextColor = 0;
        int menuMessagesTextColor = 0;
        int menuProfileTextColor = 0;
        int menuSettingsTextColor = 0;
        int menuAboutTextColor = 0;
        // Reads the fragment once into a local, so a concurrent setFragment does not change which
        // fragment this pass uses.
        net.zenvevik.howtoweb.ui.menu.MenuFragment fragment = mFragment;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // With no fragment the path stays null. The equals calls on string literals
                    // accept null, so they all come out false.
                    if (fragment != null) {
                        // read fragment.activePath
                        fragmentActivePath = fragment.getActivePath();
                    }

                // read fragment.activePath == "PATH_SWIPE" || fragment.activePath == "PATH_MEET" ? active : normal
                menuMeetTextColor = ((("PATH_SWIPE".equals(fragmentActivePath)) || ("PATH_MEET".equals(fragmentActivePath))) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_AGENDA" ? active : normal
                menuAgendaTextColor = (("PATH_AGENDA".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_SPEAKERS_LIST" ? active : normal
                menuSpeakersTextColor = (("PATH_SPEAKERS_LIST".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_STARTUP" ? active : normal
                menuStartupsTextColor = (("PATH_STARTUP".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_CATEGORIES" ? active : normal
                menuAttendeesTextColor = (("PATH_CATEGORIES".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_MAP" ? active : normal
                menuVenuesTextColor = (("PATH_MAP".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_MESSAGE_CENTER" ? active : normal
                menuMessagesTextColor = (("PATH_MESSAGE_CENTER".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_EDIT_PROFILE" ? active : normal
                menuProfileTextColor = (("PATH_EDIT_PROFILE".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_SETTINGS" ? active : normal
                menuSettingsTextColor = (("PATH_SETTINGS".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
                // read fragment.activePath == "PATH_ABOUT" ? active : normal
                menuAboutTextColor = (("PATH_ABOUT".equals(fragmentActivePath)) ? (0xffffc94d) : (0xffffffff));
            }
            // The login state has no property id; it is read when the fragment is set.
            if ((dirtyFlags & 0x5L) != 0) {

                    // Only reached when 0x1 or 0x4 is set. In a pass with only 0x2 both booleans
                    // keep their defaults, but the block below that would apply them is skipped
                    // too.
                    if (fragment != null) {
                        // read fragment.loggedIn
                        fragmentLoggedIn = fragment.isLoggedIn();
                    }

                    // read !(fragment.loggedIn)
                    fragmentNotLoggedIn = !(fragmentLoggedIn);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // menuMeet is highlighted for either "PATH_SWIPE" or "PATH_MEET". Each other entry
            // matches exactly one path, and menuLogin is never recoloured. For example, "PATH_MAP"
            // highlights menuVenues and leaves the other nine at 0xffffffff.
            this.menuMeet.setTextColor(menuMeetTextColor);
            this.menuAgenda.setTextColor(menuAgendaTextColor);
            this.menuSpeakers.setTextColor(menuSpeakersTextColor);
            this.menuStartups.setTextColor(menuStartupsTextColor);
            this.menuAttendees.setTextColor(menuAttendeesTextColor);
            this.menuVenues.setTextColor(menuVenuesTextColor);
            this.menuMessages.setTextColor(menuMessagesTextColor);
            this.menuProfile.setTextColor(menuProfileTextColor);
            this.menuSettings.setTextColor(menuSettingsTextColor);
            this.menuAbout.setTextColor(menuAboutTextColor);
        }
        // Applied under the same 0x5 mask that gated the read, so the values are never the unread
        // defaults from a 0x2-only pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // The login entry gets the opposite flag to messages and profile. For example, with
            // loggedIn true, login gets false and the other two get true.
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.menuLogin, fragmentNotLoggedIn);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.menuMessages, fragmentLoggedIn);
            net.zenvevik.howtoweb.bindsuport.BindingAdapters.setVisible(this.menuProfile, fragmentLoggedIn);
        }
    }

    /**
     * Each overload without a component uses DataBindingUtil's default component.
     */
    public static net.zenvevik.howtoweb.databinding.FragmentMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class for it. With attachToRoot
        // false, the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<FragmentMenuBinding>inflate(inflater, net.zenvevik.howtoweb.R.layout.fragment_menu, root, attachToRoot, bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMenuBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied before the tag
        // check.
        return bind(inflater.inflate(net.zenvevik.howtoweb.R.layout.fragment_menu, null, false), bindingComponent);
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMenuBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static net.zenvevik.howtoweb.databinding.FragmentMenuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view not inflated from this layout. For example, a root tagged
        // "layout/fragment_auto_login_0" throws here.
        if (!"layout/fragment_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new net.zenvevik.howtoweb.databinding.FragmentMenuBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): fragment.activePath
        flag 2 (0x4L): null
    flag mapping end*/
}
