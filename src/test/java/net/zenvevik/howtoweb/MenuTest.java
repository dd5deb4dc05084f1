/*
 * Opens every drawer entry in turn for a signed-in user. After each one it checks the toolbar
 * title, a text proving the screen's content loaded, and that only that entry carries the active
 * text colour. For a guest, the menu hides the account entries, Settings has no logout, and the
 * login entry leads back to InitActivity.
 */
package net.zenvevik.howtoweb;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import net.zenvevik.howtoweb.ui.InitActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends JobTestCase {

    /**
     * Expected text colours of the entries as ARGB ints, compared exactly with
     * getCurrentTextColor.
     */
    private static final int ACTIVE = 0xffffc94d;
    private static final int NORMAL = 0xffffffff;

    /**
     * All ten drawer entries; each one's colour is checked after every step, not just the entry
     * that was tapped.
     */
    private static final int[] ENTRIES = {R.id.menu_meet, R.id.menu_agenda, R.id.menu_speakers, R.id.menu_startups,
            R.id.menu_attendees, R.id.menu_venues, R.id.menu_messages, R.id.menu_profile, R.id.menu_settings,
            R.id.menu_about};

    @Test
    public void everyEntryOpensItsScreenAndIsMarkedWhileItShows() {
        // With a token stored before launch, the app starts signed in and opens on the Meet people
        // screen, which shows Felix Braun.
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        // The venues screen asks for the location permission; this user has granted it before.
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch("Felix Braun");

        // Meet people is opened last, so its entry is checked once the user has moved away from it
        // and come back.
        opens("Agenda", "Agenda", "Opening ceremony", R.id.menu_agenda);
        opens("Speakers", "Speakers", "Eva Lindqvist", R.id.menu_speakers);
        opens("Startup Spotlight", "Startup Spotlight", "Soil sensors that tell farmers when to water.", R.id.menu_startups);
        opens("Attendees", "Attendees", "Founders", R.id.menu_attendees);
        opens("Venues", "Venues", "Main Hall", R.id.menu_venues);
        opens("Messages", "Messages", "Chloe Martin", R.id.menu_messages);
        opens("Edit profile", "Profile", "I want to meet", R.id.menu_profile);
        opens("Settings", "Settings", "Log out", R.id.menu_settings);
        opens("About", "About", "The conference app", R.id.menu_about);
        opens("Meet people", "Meet people", "Felix Braun", R.id.menu_meet);
    }

    @Test
    public void guestGetsALoginEntryInsteadOfTheAccountScreens() {
        launch("Forgot password?");
        click("Just looking around? Skip login ");
        waitForText("Log in to meet other attendees");

        openDrawerMenu();
        assertTrue(texts().contains("Agenda"));
        // A guest's menu has no Messages or Edit profile entry, though it still shows Agenda.
        assertFalse(texts().contains("Messages"));
        assertFalse(texts().contains("Edit profile"));
        openFromMenu("Settings");
        waitForText("Announcements and agenda changes");
        assertFalse(texts().contains("Log out"));

        openDrawerMenu();
        // The login entry is clicked by its id rather than found by its text.
        host.current().findViewById(R.id.menu_login).performClick();
        host.settle();

        waitForText("Forgot password?");
        assertTrue(host.current() instanceof InitActivity);
    }

    /**
     * The entry is the label tapped in the menu; the title is what the toolbar must show, and the
     * screenText is proof that the screen's data has arrived.
     */
    private void opens(String entry, String title, String screenText, int entryId) {
        openFromMenu(entry);
        waitForText(screenText);
        Toolbar toolbar = host.current().findViewById(R.id.toolbar);
        assertEquals(title, String.valueOf(toolbar.getTitle()));
        // Each entry must have the ACTIVE colour if it is the one just opened, and NORMAL
        // otherwise.
        for (int id : ENTRIES) {
            TextView view = host.current().findViewById(id);
            assertEquals("colour of " + view.getText() + " on " + title, id == entryId ? ACTIVE : NORMAL,
                    view.getCurrentTextColor());
        }
    }
}
