/*
 * Maps screens to display names: an activity by its class simple name, a fragment by a fixed label
 * when it is one of the known fragment types, otherwise by its class simple name.
 */
package net.zenvevik.howtoweb.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import net.zenvevik.howtoweb.ui.attendees.AttendeeCategoriesListFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeesListFragment;
import net.zenvevik.howtoweb.ui.chat.ChatFragment;
import net.zenvevik.howtoweb.ui.chat.ConversationIntroDialog;
import net.zenvevik.howtoweb.ui.chat.MessageCenterFragment;
import net.zenvevik.howtoweb.ui.forgotpass.ForgotPasswordFragment;
import net.zenvevik.howtoweb.ui.login.LoginFragment;
import net.zenvevik.howtoweb.ui.profile.editProfile.AddInterestDomainFragment;
import net.zenvevik.howtoweb.ui.profile.editProfile.AddOwnDomainFragment;
import net.zenvevik.howtoweb.ui.profile.editProfile.EditProfileFragment;
import net.zenvevik.howtoweb.ui.profile.editProfile.ProfileFragment;
import net.zenvevik.howtoweb.ui.search.SearchFragment;
import net.zenvevik.howtoweb.ui.settings.SettingsFragment;
import net.zenvevik.howtoweb.ui.startup.StartupDetailsFragment;
import net.zenvevik.howtoweb.ui.startup.StartupSpotlightFragment;
import net.zenvevik.howtoweb.ui.swipe.SwipeFragment;

public class ScreenNameMapper {

    public static String getScreenName(Activity activity) {
        // Uses the runtime class, so a subclass reports its own simple name; a null activity
        // throws NullPointerException.
        return activity.getClass().getSimpleName();
    }

    /**
     * Checks run top to bottom with instanceof and the first match wins, so a fragment that
     * extends one of the listed classes gets the label of the earliest listed ancestor; place a
     * new check before any of its superclasses. For example, a SwipeFragment yields "Meet", and an
     * unlisted fragment class named FooFragment yields "FooFragment".
     */
    public static String getScreenName(Fragment fragment) {

        String screenName;

        // A null fragment fails every instanceof test and reaches the fallback, where getClass()
        // throws NullPointerException.
        if (fragment instanceof LoginFragment) {
            screenName = "Login";

        } else if (fragment instanceof ForgotPasswordFragment) {
            screenName = "Forgot Password";

        } else if (fragment instanceof ProfileFragment) {
            screenName = "Profile";

        } else if (fragment instanceof EditProfileFragment) {
            screenName = "Edit Profile";

        } else if (fragment instanceof AddOwnDomainFragment) {
            screenName = "Profile I am";

        } else if (fragment instanceof AddInterestDomainFragment) {
            screenName = "Profile To Meet";

        } else if (fragment instanceof SettingsFragment) {
            screenName = "Settings";

        } else if (fragment instanceof SwipeFragment) {
            // SwipeFragment is labelled Meet, the same screen NavigationHandler opens for both
            // PATH_MEET and PATH_SWIPE.
            screenName = "Meet";

        } else if (fragment instanceof ChatFragment) {
            screenName = "Conversation";

        } else if (fragment instanceof ConversationIntroDialog) {
            screenName = "Intro Message";

        } else if (fragment instanceof MessageCenterFragment) {
            screenName = "Message Center";

        } else if (fragment instanceof AttendeeDetailFragment) {
            // AttendeeDetailFragment is labelled Meet Profile, distinct from the user's own
            // Profile label above.
            screenName = "Meet Profile";

        } else if (fragment instanceof AttendeeCategoriesListFragment) {
            screenName = "Attendee Categories";

        } else if (fragment instanceof AttendeesListFragment) {
            screenName = "Attendee List";

        } else if (fragment instanceof SearchFragment) {
            screenName = "Search";

        } else if (fragment instanceof StartupDetailsFragment) {
            screenName = "Startup Details";

        } else if (fragment instanceof StartupSpotlightFragment) {
            screenName = "Startup Spotlight";

        } else screenName = fragment.getClass().getSimpleName();

        return screenName;
    }
}
