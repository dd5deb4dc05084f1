/*
 * Enters as a guest and checks the speakers list's exact content, the opening of a speaker's
 * profile, and a load error that can be retried.
 */
package net.zenvevik.howtoweb;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The speakers list and the attendee detail it opens. */
public class SpeakersTest extends ConferenceScreensTestBase {

    @Test
    public void listsSpeakersAndOpensOne() {
        enterAsGuest();
        openMenu(R.id.menu_speakers);
        waitForText("Eva Lindqvist");
        // Exact order: the title, then each speaker's name, role and company.
        assertEquals(Arrays.asList("Speakers", "Ana Ribeiro", "Product Designer", "Lumen Studio",
                "Eva Lindqvist", "Head of Data", "Nordlys Bank", "Farid Haddad", "Co-founder", "Quantleaf"), texts());

        click("Eva Lindqvist");
        waitForText("Profile");
        waitForText("Data you can trust");
    }

    @Test
    public void loadErrorOffersRetry() {
        enterAsGuest();
        // The backend goes down after entry, so only the speakers load fails.
        backendDown();
        openMenu(R.id.menu_speakers);
        waitForText("No internet connection. Please check your connection and try again.");

        backendUp();
        click("Retry");
        waitForText("Farid Haddad");
    }
}
