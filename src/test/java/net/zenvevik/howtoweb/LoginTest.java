/*
 * Runs the login screen from launch through the shared screen helpers. Valid credentials lead to
 * the profile screen. A malformed email is stopped by a field error, and a wrong password by an
 * alert, leaving the user on InitActivity both times. A guest can skip login and later return to
 * it from the main screen.
 */
package net.zenvevik.howtoweb;

import android.app.Activity;
import android.widget.EditText;

import net.zenvevik.howtoweb.ui.InitActivity;
import net.zenvevik.howtoweb.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends JobTestCase {

    @Test
    public void logsInWithEmailAndPassword() {
        launch("Forgot password?");
        type(R.id.et_email, "ana@example.com");
        type(R.id.et_pass, "ana-pass-1");
        click("Login");
        waitForText("Complete your profile");
    }

    @Test
    public void emptyOrInvalidEmailIsRefusedByTheField() {
        launch("Forgot password?");
        EditText email = host.current().findViewById(R.id.et_email);
        type(R.id.et_pass, "ana-pass-1");

        // The email field is still empty here, so the first refusal is for a missing address.
        click("Login");
        assertEquals("Enter a valid email address", String.valueOf(email.getError()));

        // An address without a dot in its domain part counts as invalid too.
        type(R.id.et_email, "ana@example");
        click("Login");
        assertEquals("Enter a valid email address", String.valueOf(email.getError()));
        assertTrue(host.current() instanceof InitActivity);
        // No wrong-credentials alert shows, so the field check alone stopped the attempt.
        assertFalse(texts().contains("Wrong email or password."));
    }

    @Test
    public void wrongPasswordShowsAnAlert() {
        launch("Forgot password?");
        type(R.id.et_email, "ana@example.com");
        type(R.id.et_pass, "not-her-password");
        click("Login");
        waitForText("Wrong email or password.");
        assertTrue(host.current() instanceof InitActivity);
    }

    @Test
    public void guestBrowsesWithoutLoginAndComesBackToLogin() {
        launch("Forgot password?");
        // The text ends in the space that LoginViewModel.getSkipLoginText puts after the bold part.
        click("Just looking around? Skip login ");
        waitForText("Log in to meet other attendees");
        assertTrue(host.current() instanceof MainActivity);

        // Back with the menu open only closes the menu.
        Activity main = host.current();
        openDrawerMenu();
        // Back pressed while the drawer is open must neither finish the activity nor switch to
        // another one.
        main.onBackPressed();
        host.settle();
        assertFalse(main.isFinishing());
        assertTrue(host.current() == main);

        click("Log in");
        waitForText("Forgot password?");
        assertTrue(host.current() instanceof InitActivity);
    }
}
