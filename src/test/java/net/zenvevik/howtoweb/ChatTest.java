/*
 * Chats between the app, signed in through a stored token, and a second chat client signed in as
 * another user through LayerUser. It checks delivery and read marks, that the first message
 * accepts a pending contact request, and the cases where nothing may be sent. Contact status on
 * the backend is read and changed directly over HTTP with the other user's token. openChat must
 * run before sendMessage or statusIcon, which work on the open chat screen.
 */
package net.zenvevik.howtoweb;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.zenvevik.howtoweb.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: chatting with a contact over Layer, with the other user on a second Layer client. */
public class ChatTest extends JobTestCase {

    @Test
    public void chatsWithAConnectedContact() {
        // The other user sends before the app is launched and then signs out, so the later read
        // mark can only come once that user signs in again.
        LayerUser chloe = LayerUser.signIn(host, 3, "Chloe Martin");
        chloe.send("Hello Ana, welcome!", true);
        chloe.signOut();

        openChat("Chloe Martin");
        waitForText("Hello Ana, welcome!");

        sendMessage("Nice to meet you");
        waitForText("Nice to meet you");
        // The status icon's resource is the transparent colour while the message is sent but not
        // delivered, and ic_msg_received once it is read.
        assertEquals("sent, not yet delivered", android.R.color.transparent, statusIcon("Nice to meet you"));

        chloe.signIn();
        chloe.received("Nice to meet you").markAsRead();
        // waitUntil polls for up to 5000 ms, since the read mark comes from the other client.
        assertTrue("the message is not shown as read",
                host.waitUntil(() -> statusIcon("Nice to meet you") == R.drawable.ic_msg_received, 5000));
    }

    @Test
    public void acceptsARequestBeforeTheFirstMessage() throws Exception {
        LayerUser ben = LayerUser.signIn(host, 2, "Ben Okafor");
        openChat("Ben Okafor");
        // Opening the chat alone leaves contact 1 as RequestSent for the other side; the app's
        // first message turns it to Connected.
        assertEquals("RequestSent", statusSeenBy("token-ben", 1));

        sendMessage("Happy to meet you, Ben");
        waitForText("Happy to meet you, Ben");
        assertEquals("Connected", statusSeenBy("token-ben", 1));
        ben.received("Happy to meet you, Ben");
    }

    @Test
    public void aWithdrawnRequestCannotBeAcceptedAndSaysSo() throws Exception {
        openChat("Ben Okafor");
        // The other user withdraws contact 1 through the backend's DELETE before the app sends, so
        // the send must fail with a toast and leave the status None.
        HttpURLConnection withdraw = (HttpURLConnection) new URL(host.backend().url() + "contacts/1").openConnection();
        withdraw.setRequestMethod("DELETE");
        withdraw.setRequestProperty("X-MRAuth", "token-ben");
        assertEquals(200, withdraw.getResponseCode());

        sendMessage("Happy to meet you, Ben");
        assertTrue(toastShown("Something went wrong. Please try again."));
        assertEquals("None", statusSeenBy("token-ben", 1));
    }

    @Test
    public void sendsNoEmptyMessageAndNoMessageWhileWaitingOrToStrangers() {
        LayerUser chloe = LayerUser.signIn(host, 3, "Chloe Martin");
        openChat("Chloe Martin");
        sendMessage("");
        // An empty text is not sent, so the other client receives nothing.
        assertTrue(chloe.messages().isEmpty());

        // A request Ana sent and Elif has not answered yet: nothing to write in.
        host.current().onBackPressed();
        host.settle();
        click("Elif Demir");
        waitForText("Marketing for developer tools.");
        assertFalse(host.current().findViewById(R.id.et_message).isShown());

        // Felix is no contact of Ana; the chat his message opens cannot load.
        LayerUser.signIn(host, 6, "Felix Braun").send("Hi Ana, got a minute?", true);
        NotificationManager notifications = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(host.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1, 5000));
        try {
            // Fires the notification's content intent as a tap would; a cancelled PendingIntent
            // fails the test.
            shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        host.current();
        assertTrue(toastShown("Unable to load conversation, please try again later."));
    }

    private void openChat(String name) {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        host.launch();
        // Waits up to 15 s for MainActivity, then for the app's own chat user "1", before using
        // the Messages screen.
        assertTrue(host.waitUntil(() -> host.current() instanceof MainActivity, 15000));
        LayerUser.awaitAppUser(host, "1");
        openFromMenu("Messages");
        waitForText(name);
        click(name);
        waitForText("Interested in");
    }

    private void sendMessage(String text) {
        type(R.id.et_message, text);
        // The send button is taken as the second child of the bar that holds the message field.
        ViewGroup bar = (ViewGroup) host.current().findViewById(R.id.et_message).getParent();
        bar.getChildAt(1).performClick();
        host.settle();
    }

    /** The drawable resource of the status icon beside the message. */
    private int statusIcon(String text) {
        View row = viewsWithText(text).get(0);
        // Walks up from the message text to the first ancestor that contains seen_icon, so the
        // icon read belongs to this message's row.
        while (row.findViewById(R.id.seen_icon) == null) {
            row = (View) row.getParent();
        }
        ImageView icon = row.findViewById(R.id.seen_icon);
        // getCreatedFromResId gives the resource the drawable was loaded from, which the tests
        // compare with resource ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The contact status that the backend gives the user of the token for the contact. */
    private String statusSeenBy(String token, int contactId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host.backend().url() + "contacts/" + contactId).openConnection();
        connection.setRequestProperty("X-MRAuth", token);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
            // The status sits at data.connectionDetails.status in the JSON answer.
            return body.getAsJsonObject("data").getAsJsonObject("connectionDetails").get("status").getAsString();
        }
    }
}
