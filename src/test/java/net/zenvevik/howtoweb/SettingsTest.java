/*
 * Checks that the settings screen's two switches keep their state across screens, and that logout
 * clears the session. State is read from the switches, from the app's shared preferences, and from
 * the last line logged under the FirebaseMessaging tag.
 */
package net.zenvevik.howtoweb;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.SwitchCompat;

import net.zenvevik.howtoweb.ui.InitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends JobTestCase {

    private static final String TOPIC = "Announcements and agenda changes";
    private static final String MESSAGES = "Message notifications";

    @Test
    public void switchesKeepTheirStateAndLogoutLeavesForTheLoginScreen() {
        SharedPreferences storage = host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE);
        storage.edit().putString("USER_TOKEN", "token-ana").commit();
        launch("Felix Braun");
        openFromMenu("Settings");
        waitForText("Log out");
        // The first start subscribed to the topic; message notifications are on until turned off.
        assertTrue(switchShowing(TOPIC).isChecked());
        assertTrue(switchShowing(MESSAGES).isChecked());

        // Turning the topic off logs an unsubscribe.
        click(TOPIC);
        assertFalse(switchShowing(TOPIC).isChecked());
        assertEquals("unsubscribeFromTopic: announcements_and_changes", lastTopicChange());
        click(MESSAGES);
        assertFalse(switchShowing(MESSAGES).isChecked());
        // The message switch is stored under KEY_LAYER_NOTIFICATIONS. With true as the default,
        // the check passes only if false was actually stored.
        assertFalse(storage.getBoolean("KEY_LAYER_NOTIFICATIONS", true));

        // Leaving and reopening the screen builds it again, so the switches must read the stored
        // states.
        openFromMenu("About");
        openFromMenu("Settings");
        waitForText("Log out");
        assertFalse(switchShowing(TOPIC).isChecked());
        assertFalse(switchShowing(MESSAGES).isChecked());
        click(TOPIC);
        assertTrue(switchShowing(TOPIC).isChecked());
        assertEquals("subscribeToTopic: announcements_and_changes", lastTopicChange());

        // Logout, done after resubscribing, unsubscribes from the topic, removes the token and
        // shows InitActivity.
        click("Log out");
        waitForText("Forgot password?");
        assertTrue(host.current() instanceof InitActivity);
        assertNull(storage.getString("USER_TOKEN", null));
        assertEquals("unsubscribeFromTopic: announcements_and_changes", lastTopicChange());
    }

    private SwitchCompat switchShowing(String text) {
        // The first view carrying the text must be the switch itself; the cast fails if the label
        // is a separate view.
        return (SwitchCompat) viewsWithText(text).get(0);
    }

    /** What the Firebase stand-in last logged about topics. */
    private static String lastTopicChange() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseMessaging");
        // Last entry; this throws if nothing about topics was logged.
        return logs.get(logs.size() - 1).msg;
    }
}
