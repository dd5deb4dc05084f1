/*
 * Drives the intro-message dialog through the screen helpers inherited from JobTestCase and checks
 * each outcome twice: on screen, and in the backend, which status() queries over HTTP with a
 * user's token. Every test stores a user token in the app's shared preferences before launch, so
 * the app starts signed in as that user. dialog() and message() always read the latest dialog, so
 * they refer to whichever dialog opened last.
 */
package net.zenvevik.howtoweb;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntroMessageTest extends JobTestCase {

    @Test
    public void savesOneContactForLaterAndSendsAnotherAnIntro() {
        openIntroDialogFor("Diego Alvarez");
        click("Save for later");
        waitForText("Diego Alvarez was saved for later.");
        // Saving is recorded on the backend as the status "Saved" for contact 4 in the list of the
        // token-ana user.
        assertEquals("Saved", status("token-ana", 4));
        click("OK");
        assertFalse(dialog().isShowing());

        // Closing the saved-contact dialog moves the screen on to the next contact, Felix Braun.
        waitForText("Felix Braun");
        click("Meet");
        waitForText("Send Felix Braun an Intro Message");
        String intro = "Hi Felix, I would like to talk about kiosk apps.";
        message().setText(intro);
        click("Send");
        waitForText("Your message was sent to Felix Braun.");
        assertTrue(texts().contains("OK"));
        // A single send updates both sides: the sender sees contact 6 as RequestSent, and the
        // receiver, token-felix, sees contact 1 as RequestReceived.
        assertEquals("RequestSent", status("token-ana", 6));
        assertEquals("RequestReceived", status("token-felix", 1));

        // Leaving the app before the dialog closes itself.
        Activity main = host.current();
        // Pausing, saving state and stopping the activity by hand stands for leaving the app;
        // idling the main looper for 3 s then lets the dialog's delayed close run while the
        // activity is stopped.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnSaveInstanceState(main, new Bundle());
        instrumentation.callActivityOnStop(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog().isShowing());
        // Felix's device, signed in to Layer as user 6, must also get the intro text from user 1,
        // so sending goes out through Layer as well as through the backend.
        LayerUser.signIn(host, 6, "Felix Braun").received(intro);
    }

    @Test
    public void theChatsIntroDialogKeepsItsLaterButtonWhenTheDeviceTurns() {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-chloe").commit();
        launch("Meet people");
        // The messages entry is clicked through the activity's menu-item shadow rather than
        // through the drawer.
        shadowOf(host.current()).clickMenuItem(R.id.menu_item_messages);
        waitForText("You want\nto meet");
        waitForText("Diego Alvarez");
        click("Diego Alvarez");
        waitForText("Send an intro message");
        click("Send an intro message");
        waitForText("Maybe later");

        // The activity is recreated while the dialog is open, as a turn of the device would do;
        // the dialog title must show again, and its "Maybe later" button must still save the
        // contact.
        host.recreate();
        waitForText("Send Diego Alvarez an Intro Message");
        click("Maybe later");
        assertFalse(dialog().isShowing());
        assertEquals("Saved", status("token-chloe", 4));
    }

    @Test
    public void sendsNoBlankMessage() {
        openIntroDialogFor("Diego Alvarez");
        // Both the empty text and a text of spaces only count as blank; each attempt must leave
        // the dialog open and set the field error.
        for (String blank : new String[]{"", "   "}) {
            message().setText(blank);
            click("Send");
            assertEquals("This field is required", String.valueOf(message().getError()));
            assertTrue(texts().contains("Send Diego Alvarez an Intro Message"));
        }
        // status() gives "None" whether the contact is missing or its stored status is "None";
        // either way, neither a save nor a request was stored.
        assertEquals("None", status("token-ana", 4));
    }

    /**
     * Puts the token in place before launch, so the app opens signed in as the token-ana user,
     * then opens the intro dialog from that contact's Meet button.
     */
    private void openIntroDialogFor(String name) {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        launch(name);
        click("Meet");
        waitForText("Send " + name + " an Intro Message");
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private EditText message() {
        return dialog().findViewById(R.id.et_message);
    }

    /** The contact status that the backend keeps for the owner of the token. */
    private String status(String token, int contactId) {
        try {
            // GET on the backend's contacts path; the X-MRAuth header picks whose contact list is
            // returned.
            HttpURLConnection connection = (HttpURLConnection) new URL(host.backend().url() + "contacts").openConnection();
            connection.setRequestProperty("X-MRAuth", token);
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // The reply is a JSON object whose "data" array is scanned in order; the first
                // entry whose "id" matches wins.
                for (JsonElement contact : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("data")) {
                    JsonObject object = contact.getAsJsonObject();
                    if (object.get("id").getAsInt() == contactId) {
                        return object.getAsJsonObject("connectionDetails").get("status").getAsString();
                    }
                }
            }
            return "None";
        } catch (IOException e) {
            // Wrapping the checked IOException lets the tests call status() without a throws
            // clause, and a network failure still fails the test.
            throw new IllegalStateException(e);
        }
    }
}
