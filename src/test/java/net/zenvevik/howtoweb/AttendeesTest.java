/*
 * Drives the attendee screens both with a stored login token and as a guest: the category list
 * with its counts, a category's attendees, and one attendee's profile with social links, message
 * action and startup. MESSAGE_ACTIONS holds the labels the message button can show; the
 * own-profile and guest tests check that none of them appears.
 */
package net.zenvevik.howtoweb;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendee categories, the attendees of a category, and an attendee's profile. */
public class AttendeesTest extends ConferenceScreensTestBase {

    private static final String[] MESSAGE_ACTIONS = {"Write an intro message", "Intro sent - see your message",
            "You got an intro - see the message", "See conversation"};

    /**
     * Writing the token into the app's shared preferences before launch starts the app signed in;
     * launch is given a name that the signed-in main screen shows.
     */
    private void launchAsAna() {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        launch("Felix Braun");
    }

    private void openCategory(String category, String attendee) {
        openFromMenu("Attendees");
        waitForText(category);
        click(category);
        waitForText(attendee);
    }

    @Test
    public void listsTheCategoriesWithCountsAndTheAttendeesOfOne() {
        launchAsAna();
        openFromMenu("Attendees");
        waitForText("Founders");
        List<String> texts = texts();
        // Each category's count is the text right after its label in screen order, e.g. the text
        // after "Founders" must be "4".
        assertEquals("4", texts.get(texts.indexOf("Founders") + 1));
        assertEquals("1", texts.get(texts.indexOf("Investors") + 1));

        click("Founders");
        waitForText("Ben Okafor");
        assertTrue(texts().containsAll(List.of("Founders", "CEO, Parcelly", "Nigeria", "Diego Alvarez", "Developer")));
    }

    @Test
    public void showsAnAttendeeWithLinksMessageActionAndStartups() {
        launchAsAna();
        openCategory("Founders", "Ben Okafor");
        click("Ben Okafor");
        waitForText("Building lockers for local shops.");
        List<String> texts = texts();
        assertTrue(texts.containsAll(List.of("Profile", "CEO, Parcelly", "Nigeria", "Spotlight", "Founder",
                "Investors", "Marketers", "Same-day delivery lockers for small shops.")));
        // Ben has sent Ana an intro.
        assertTrue(texts.contains("You got an intro - see the message"));
        // Once an intro has been received, the write-an-intro label must not show.
        assertFalse(texts.contains("Write an intro message"));

        // Each social link is an icon button found by content description; tapping it must start a
        // VIEW intent for that profile's address.
        viewDescribedAs("LinkedIn").performClick();
        Intent link = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://linkedin.com/in/ben-okafor", link.getDataString());
        viewDescribedAs("Twitter").performClick();
        assertEquals("https://twitter.com/benokafor", shadowOf(host.app()).getNextStartedActivity().getDataString());
        // Ben has no Facebook page or website.
        assertNull(viewDescribedAs("Facebook"));
        assertNull(viewDescribedAs("Website"));

        // The intro Ben sent opens in the chat with him.
        click("You got an intro - see the message");
        waitForText("Interested in");
        host.current().onBackPressed();
        host.settle();

        // Tapping the startup name opens its spotlight screen with the startup's description.
        click("Parcelly");
        waitForText("Startup Spotlight");
        waitForText("Same-day delivery lockers for small shops.");
    }

    @Test
    public void ownProfileShowsSpeakerEventsButNoMessageActions() {
        launchAsAna();
        openCategory("Designers", "Ana Ribeiro");
        click("Ana Ribeiro");
        waitForText("Designing for people who skim");
        List<String> texts = texts();
        assertTrue(texts.containsAll(List.of("Speaker", "Designer", "Founders panel: the first hundred customers")));
        // The assertion message names the action, so a failure says which label appeared.
        for (String action : MESSAGE_ACTIONS) {
            assertFalse(action, texts.contains(action));
        }
    }

    @Test
    public void guestSeesNeitherTagsNorMessageActions() {
        enterAsGuest();
        openCategory("Founders", "Ben Okafor");
        click("Ben Okafor");
        waitForText("Building lockers for local shops.");
        List<String> texts = texts();
        assertFalse(texts.contains("I am a"));
        assertFalse(texts.contains("I want to meet"));
        for (String action : MESSAGE_ACTIONS) {
            assertFalse(action, texts.contains(action));
        }
        assertTrue(viewDescribedAs("LinkedIn") != null);
    }
}
