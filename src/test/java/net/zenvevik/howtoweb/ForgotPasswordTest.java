/*
 * Runs the password-recovery screen from the login screen. A known address gets a toast and
 * returns to login, and a malformed one gets a field error. An unknown one, typed before the
 * activity is recreated, gets the backend's message while the screen stays.
 */
package net.zenvevik.howtoweb;

import android.widget.EditText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgotPasswordTest extends JobTestCase {

    @Test
    public void recoversThePasswordOfAKnownMail() {
        launch("Forgot password?");
        click("Forgot password?");
        waitForText("Forgot your password?");
        type(R.id.et_email, "ana@example.com");
        click("Recover password");
        assertTrue(toastShown("We sent you an email with instructions to reset your password."));
        waitForText("Forgot password?");
        assertFalse(texts().contains("Forgot your password?"));
    }

    @Test
    public void invalidOrUnknownMailShowsItsError() {
        launch("Forgot password?");
        click("Forgot password?");
        waitForText("Forgot your password?");
        EditText email = host.current().findViewById(R.id.et_email);

        type(R.id.et_email, "nobody");
        click("Recover password");
        // The malformed address is refused on the field itself, with no change of screen.
        assertEquals("Enter a valid email address", String.valueOf(email.getError()));

        type(R.id.et_email, "nobody@example.com");
        // Turning the device keeps the screen and what was typed.
        host.recreate();
        click("Recover password");
        // The unknown-address message is shown as text on the screen.
        waitForText("There is no account with this email address.");
        assertTrue(texts().contains("Forgot your password?"));
    }
}
