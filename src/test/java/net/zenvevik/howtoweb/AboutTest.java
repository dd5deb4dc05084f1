/*
 * Walks from the login screen as a guest to the About screen through the menu and checks its text
 * and toolbar title. It then taps the credit line and checks that a VIEW intent for the maker's
 * web address was started.
 */
package net.zenvevik.howtoweb;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends JobTestCase {

    @Test
    public void showsItsTextAndOpensTheMakersSite() {
        launch("Forgot password?");
        click("Just looking around? Skip login ");
        waitForText("Log in to meet other attendees");
        openFromMenu("About");
        waitForText("The conference app");
        assertEquals("About", String.valueOf(((Toolbar) host.current().findViewById(R.id.toolbar)).getTitle()));

        click("App made by appmaker.example. Tap to find out more.");
        Intent browser = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.appmaker.example/en/", browser.getDataString());
    }
}
