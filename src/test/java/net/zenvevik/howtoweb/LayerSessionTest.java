/*
 * Follows the app's own Layer client through three steps: a launch with a stored token, logout
 * from Settings, and login as another user. At each step a second Layer client, signed in as Chloe
 * (user 3), sends a message with a push. The message's recipient status for user 1, together with
 * the app's Layer notification, shows whether Ana's device is still signed in.
 */
package net.zenvevik.howtoweb;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.layer.sdk.messaging.Identity;
import com.layer.sdk.messaging.Message;

import net.zenvevik.howtoweb.messaging.LayerPushReceiver;
import net.zenvevik.howtoweb.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: the app's Layer session follows the user's login and logout. */
public class LayerSessionTest extends JobTestCase {

    @Test
    public void layerSessionFollowsLoginAndLogout() {
        // Chloe is signed in before the app starts, so she is ready to send as soon as Ana's
        // session exists.
        LayerUser chloe = LayerUser.signIn(host, 3, "Chloe Martin");
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        host.launch();
        assertTrue(host.waitUntil(() -> host.current() instanceof MainActivity, 15000));
        LayerUser.awaitAppUser(host, "1");
        Message first = chloe.send("Are you at the booth?", true);
        // DELIVERED means a client of user 1 took the message, which can only be the app's client
        // signed in from the token.
        assertEquals(Message.RecipientStatus.DELIVERED, statusForAna(first));
        assertTrue(host.waitUntil(() -> notification() != null, 5000));

        openFromMenu("Settings");
        click("Log out");
        waitForText("Forgot password?");
        LayerUser.awaitAppUser(host, null);
        Message second = chloe.send("Still there?", true);
        // Only SENT, not DELIVERED, because no client of user 1 is signed in after logout to take
        // the message.
        assertEquals(Message.RecipientStatus.SENT, statusForAna(second));
        // No notification with the app's Layer id may be showing after logout, neither the earlier
        // one nor one for this message.
        assertNull(notification());

        type(R.id.et_email, "ben@example.com");
        type(R.id.et_pass, "ben-pass-2");
        click("Login");
        // Logging in with other credentials must sign the same Layer client in as user 2.
        LayerUser.awaitAppUser(host, "2");
    }

    /**
     * Returns the message's status for the participant with user id "1", or null if that user is
     * not in the conversation.
     */
    private static Message.RecipientStatus statusForAna(Message message) {
        for (Identity participant : message.getConversation().getParticipants()) {
            if (participant.getUserId().equals("1")) {
                return message.getRecipientStatus(participant);
            }
        }
        return null;
    }

    private Notification notification() {
        NotificationManager notifications = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getNotification(LayerPushReceiver.LAYER_NOTIFICATION_ID);
    }
}
