/*
 * Exercises the toolbar's unread badge, in-app notifications for chats that are not on screen, and
 * push notifications after the app is closed. Each test signs in messaging users who send messages
 * and logs in as user 1 with a stored token. It reads the single notification posted under
 * LayerPushReceiver's id from Robolectric's shadow notification manager. leaveApp backs out of the
 * app and takes the main activity through pause, stop and destroy, so later sends arrive as
 * pushes; open fires a notification's content intent as a tap would.
 */
package net.zenvevik.howtoweb;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import androidx.test.platform.app.InstrumentationRegistry;

import net.zenvevik.howtoweb.messaging.LayerPushReceiver;
import net.zenvevik.howtoweb.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12 and 13: the unread badge, in-app notifications and push notifications of chat messages. */
public class NotificationTest extends JobTestCase {

    @Test
    public void showsTheUnreadBadgeAndNotifiesOfChatsNotOnScreen() {
        LayerUser chloe = LayerUser.signIn(host, 3, "Chloe Martin");
        loginAsAna();
        openFromMenu("Attendees");
        // Before anything is unread, the messages item is visible and shows the plain icon.
        assertTrue(messagesItem().isVisible());
        assertEquals(R.drawable.ic_messages, messagesIcon());

        chloe.send("Are you at the booth?", false);
        // An incoming message swaps the icon to the dotted drawable. Delivery is asynchronous, so
        // the check polls.
        assertTrue("no unread badge", host.waitUntil(() -> messagesIcon() == R.drawable.ic_messages_dot, 5000));
        Notification notification = notification();
        // The in-app text has a space before the colon, unlike the push text. It is trimmed so
        // surrounding whitespace does not matter.
        assertEquals("Chloe Martin : Are you at the booth?", text(notification).trim());
        // The tap target carries the sender's messaging id, 3, so the chat can be opened; 0 would
        // mean the extra is missing.
        assertEquals(3, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra(LayerPushReceiver.LAYER_USER_ID, 0));

        shadowOf(host.current()).clickMenuItem(R.id.menu_item_messages);
        host.settle();
        click("Chloe Martin");
        waitForText("Are you at the booth?");
        // Once the chat has been read, the icon goes back to the plain drawable.
        assertTrue("the badge stays after reading", host.waitUntil(() -> messagesIcon() == R.drawable.ic_messages, 5000));

        // Clearing first means any notification found afterwards was posted by the next message.
        notifications().cancelAll();
        chloe.send("See you there", false);
        waitForText("See you there");
        // The sender's chat is on screen, so its message must post nothing.
        assertNull("a notification for the chat on screen", notification());

        // A message read on Ana's other device is not new again.
        host.current().onBackPressed();
        host.settle();
        chloe.send("Still there?", false);
        assertTrue(host.waitUntil(() -> notification() != null, 5000));
        notifications().cancelAll();
        // With the notifications cleared, reading the messages from a second session of user 1
        // must not post them again.
        LayerUser.signIn(host, 1, "Ana Ribeiro").readAll();
        assertNull("a notification for a message read elsewhere", notification());
    }

    @Test
    public void pushOpensTheChatOrTheMessageCenter() {
        LayerUser chloe = LayerUser.signIn(host, 3, "Chloe Martin");
        LayerUser ben = LayerUser.signIn(host, 2, "Ben Okafor");
        LayerUser elif = LayerUser.signIn(host, 5, "Elif Demir");
        loginAsAna();
        // The app is closed before any send. The sends here pass true, where the in-app test
        // passes false.
        leaveApp();

        chloe.send("Are you at the booth?", true);
        assertTrue(host.waitUntil(() -> notification() != null, 5000));
        // A single push names its sender, and opening it leads to the chat and that sender's
        // profile text.
        assertEquals("Chloe Martin: Are you at the booth?", text(notification()));
        open(notification());
        waitForText("Are you at the booth?");
        waitForText("Seed investor in logistics and health.");

        ben.send("Coffee later?", true);
        elif.send("Thanks for reaching out", true);
        // Pushes from two more senders collapse into one summary notification that counts
        // conversations, here 2; opening it shows the message center.
        assertTrue(host.waitUntil(() -> "You have new messages in 2 conversations!".equals(text(notification())), 5000));
        open(notification());
        waitForText("Want\nto meet you");
    }

    @Test
    public void postsNoPushNotificationWhenMessageNotificationsAreOff() {
        LayerUser chloe = LayerUser.signIn(host, 3, "Chloe Martin");
        loginAsAna();
        openFromMenu("Settings");
        click("Message notifications");
        leaveApp();

        chloe.send("Are you at the booth?", true);
        // Proves the push broadcast reached the app, so the missing notification comes from the
        // switch and not from a lost push.
        assertTrue("the push did not reach the app", shadowOf(host.app()).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.layer.sdk.PUSH".equals(intent.getAction())));
        assertNull(notification());
    }

    /**
     * Stores the token, launches, and waits up to 15 seconds for MainActivity and a known attendee
     * name. It then waits until the app's messaging user is "1", so that sends made afterwards
     * reach it.
     */
    private void loginAsAna() {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        host.launch();
        assertTrue(host.waitUntil(() -> host.current() instanceof MainActivity, 15000));
        waitForText("Felix Braun");
        LayerUser.awaitAppUser(host, "1");
    }

    /** Back until the main screen closes; Android then destroys the activity. */
    private void leaveApp() {
        Activity main = host.current();
        // Presses back at most five times and stops as soon as the activity is finishing.
        for (int i = 0; i < 5 && !main.isFinishing(); i++) {
            main.onBackPressed();
            host.settle();
        }
        assertTrue(main.isFinishing());
        // The finishing activity is then taken through pause, stop and destroy in that order, so
        // no screen of the app is live when pushes arrive.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnDestroy(main);
        host.settle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Null when nothing is posted under that id.
     */
    private Notification notification() {
        return shadowOf(notifications()).getNotification(LayerPushReceiver.LAYER_NOTIFICATION_ID);
    }

    private static String text(Notification notification) {
        // Returning null for a missing notification lets callers compare with equals without
        // throwing. String.valueOf turns a missing text extra into "null".
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Taps the notification. */
    private void open(Notification notification) {
        try {
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent becomes a test failure.
            throw new AssertionError(e);
        }
        host.current();
        host.settle();
    }

    private MenuItem messagesItem() {
        Toolbar toolbar = host.current().findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.menu_item_messages);
    }

    /**
     * Robolectric's shadow drawable reports the resource it was loaded from, so icons are compared
     * as resource ids.
     */
    private int messagesIcon() {
        return shadowOf(messagesItem().getIcon()).getCreatedFromResId();
    }
}
