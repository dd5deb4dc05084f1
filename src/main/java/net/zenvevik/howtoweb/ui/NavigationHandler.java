/*
 * Resolves a NavSpec's path to a fragment class and asks the FragmentsController to show it.
 * onNavigateTo switches on the path and queues a back-stack clear when the request carries
 * FLAG_CLEAR_STACK. It then either reuses the tagged swipe screen by clearing the stack above it,
 * or loads a new fragment with the NavSpec as its argument and slide animations. Its boolean
 * result tells the caller whether the path was recognised.
 */
package net.zenvevik.howtoweb.ui;

import android.os.Bundle;

import net.zenvevik.app.navigation.FragmentOptions;
import net.zenvevik.app.navigation.FragmentsController;
import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.app.navigation.NavigationEventHandler;
import net.zenvevik.fuse.components.FragmentComponent;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.ui.about.AboutFragment;
import net.zenvevik.howtoweb.ui.agenda.AgendaFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeeCategoriesListFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeesListFragment;
import net.zenvevik.howtoweb.ui.chat.ChatFragment;
import net.zenvevik.howtoweb.ui.chat.MessageCenterFragment;
import net.zenvevik.howtoweb.ui.event.EventFragment;
import net.zenvevik.howtoweb.ui.map.LocationsFragment;
import net.zenvevik.howtoweb.ui.profile.editProfile.EditProfileFragment;
import net.zenvevik.howtoweb.ui.search.SearchFragment;
import net.zenvevik.howtoweb.ui.settings.SettingsFragment;
import net.zenvevik.howtoweb.ui.speakers.SpeakersListFragment;
import net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment;
import net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment;
import net.zenvevik.howtoweb.ui.swipe.SwipeFragment;
import net.zenvevik.howtoweb.ui.swipe.SwipeNoLoginFragment;

public class NavigationHandler implements NavigationEventHandler {

    /**
     * All fragment transactions go through this controller; the handler keeps no other state.
     */
    private final FragmentsController fragmentsController;

    public NavigationHandler(FragmentsController fragmentsController) {
        this.fragmentsController = fragmentsController;
    }

    /**
     * Switching on a String calls getPath().hashCode(), so a NavSpec with a null path throws
     * NullPointerException rather than returning false. Paths with no case leave fragmentClass
     * null, and the method returns false with no side effects.
     */
    @Override
    public boolean onNavigateTo(NavSpec nav) {

        Class<? extends FragmentComponent> fragmentClass = null;

        switch (nav.getPath()) {
            case NavArgs.PATH_SWIPE:
                fragmentClass = SwipeFragment.class;
                break;
            case NavArgs.PATH_MEET:
                fragmentClass = SwipeFragment.class;
                break;
            case NavArgs.PATH_SPEAKERS_LIST:
                fragmentClass = SpeakersListFragment.class;
                break;
            case NavArgs.PATH_STARTUP:
                fragmentClass = StartupSpotlightFragment.class;
                break;
            case NavArgs.PATH_STARTUP_DETAIL:
                fragmentClass = StartupDetailsFragment.class;
                break;
            case NavArgs.PATH_CATEGORIES:
                fragmentClass = AttendeeCategoriesListFragment.class;
                break;
            case NavArgs.PATH_ATTENDEE_CATEGORY:
                fragmentClass = AttendeesListFragment.class;
                break;
            case NavArgs.PATH_ATTENDEE:
                fragmentClass = AttendeeDetailFragment.class;
                break;
            case NavArgs.PATH_AGENDA:
                fragmentClass = AgendaFragment.class;
                break;
            case NavArgs.PATH_EVENT:
                fragmentClass = EventFragment.class;
                break;
            case NavArgs.PATH_ABOUT:
                fragmentClass = AboutFragment.class;
                break;
            case NavArgs.PATH_EDIT_PROFILE:
                fragmentClass = EditProfileFragment.class;
                break;
            case NavArgs.PATH_SETTINGS:
                fragmentClass = SettingsFragment.class;
                break;
            case NavArgs.PATH_CHAT:
                fragmentClass = ChatFragment.class;
                break;
            case NavArgs.PATH_MESSAGE_CENTER:
                fragmentClass = MessageCenterFragment.class;
                break;
            case NavArgs.PATH_MAP:
                fragmentClass = LocationsFragment.class;
                break;
            case NavArgs.PATH_SEARCH:
                fragmentClass = SearchFragment.class;
                break;
        }
        if (fragmentClass != null) {
            // The clear is only enqueued, and it is requested before the load below, whichever
            // branch runs.
            if (nav.hasFlag(NavArgs.FLAG_CLEAR_STACK)) fragmentsController.enqueueClearBackStack();
            // The swipe screen is not reloaded: if a fragment tagged TAG_FRAGMENT_SWIPE already
            // exists, the back stack is cleared at once; if none is found, nothing is shown, yet
            // the method still returns true. Both PATH_SWIPE and PATH_MEET land here.
            if (fragmentClass == SwipeFragment.class) {
                SwipeFragment fragment = (SwipeFragment) fragmentsController.findFragmentByTag("TAG_FRAGMENT_SWIPE");
                if (fragment != null) fragmentsController.clearBackStack();
            } else if (fragmentClass == SwipeNoLoginFragment.class) {
                SwipeNoLoginFragment fragment = (SwipeNoLoginFragment) fragmentsController.findFragmentByTag("TAG_FRAGMENT_SWIPE_NO_LOGIN");
                if (fragment != null) fragmentsController.clearBackStack();
            } else {

                // The whole NavSpec is handed to the target fragment under ARG_NAV_SPEC;
                // putParcelable requires NavSpec to be Parcelable.
                Bundle args = new Bundle();
                args.putParcelable("ARG_NAV_SPEC", nav);

                // The first two animations slide the new screen in from the right and the old one
                // out to the left; the last two mirror that in the opposite direction.
                FragmentOptions options = FragmentOptions.with(fragmentClass)
                        .arguments(args)
                        .animation(R.anim.enter_from_right, R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                fragmentsController.load(options);
            }
            // True means the path was recognised, not that a fragment was loaded.
            return true;
        }
        return false;
    }
}
