/*
 * Enters as a guest and checks the startup list, a startup's detail with its founders and social
 * links, and a load error followed by retry. Each link button is found by its content description,
 * and its click is checked as a view intent in Robolectric's queue of started activities.
 */
package net.zenvevik.howtoweb;

import android.content.Intent;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Startup spotlight and startup details with founders and social links. */
public class StartupSpotlightTest extends ConferenceScreensTestBase {

    @Test
    public void listsStartupsAndShowsDetailsFoundersAndLinks() {
        enterAsGuest();
        openMenu(R.id.menu_startups);
        waitForText("Harbor Health");
        // The title, then each startup's name and tagline, in order.
        assertEquals(Arrays.asList("Startup Spotlight", "Parcelly", "Same-day delivery lockers for small shops.",
                "Quantleaf", "Soil sensors that tell farmers when to water.",
                "Harbor Health", "Appointment booking for small clinics."), texts());

        click("Parcelly");
        waitForText("Ben Okafor");
        // The detail keeps the title and shows the startup's header followed by one founder row.
        assertEquals(Arrays.asList("Startup Spotlight", "Parcelly", "Same-day delivery lockers for small shops.",
                "Ben Okafor", "CEO, Parcelly"), texts());

        viewDescribedAs("Twitter").performClick();
        // Each click starts an ACTION_VIEW intent for the link; getNextStartedActivity takes it
        // from the queue, so each click is read once.
        Intent browser = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://twitter.com/parcelly", browser.getDataString());
        viewDescribedAs("Website").performClick();
        assertEquals("https://parcelly.example", shadowOf(host.app()).getNextStartedActivity().getDataString());

        click("Ben Okafor");
        waitForText("Profile");
        waitForText("Building lockers for local shops.");
    }

    @Test
    public void loadErrorOffersRetryAndMissingLinksStayHidden() {
        enterAsGuest();
        backendDown();
        openMenu(R.id.menu_startups);
        // This text differs from the speakers screen's offline message.
        waitForText("Something went wrong. Please try again.");

        backendUp();
        click("Retry");
        waitForText("Quantleaf");

        // Quantleaf has a Twitter handle and a website, but no LinkedIn or Facebook page.
        click("Quantleaf");
        waitForText("Grace Liu");
        assertNotNull(viewDescribedAs("Twitter"));
        assertNotNull(viewDescribedAs("Website"));
        // viewDescribedAs gives null for the links this startup does not have.
        assertNull(viewDescribedAs("LinkedIn"));
        assertNull(viewDescribedAs("Facebook"));
    }
}
