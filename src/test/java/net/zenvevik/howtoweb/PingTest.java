/*
 * Checks that the Ping facade forwards log lines, errors, events, screens and user data to each
 * analytics backend. It does so by reading what those backends write to Robolectric's ShadowLog
 * under their own tags. The first two tests use the default modules through Ping's static calls.
 * The third builds its own tracker with logcat output and a Firebase module. logged polls, because
 * delivery can happen after the call returns.
 */
package net.zenvevik.howtoweb;

import android.util.Log;

import net.zenvevik.ping.Ping;
import net.zenvevik.ping.PingTracker;
import net.zenvevik.ping.firebase.FirebaseModule;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PingTest extends JobTestCase {

    @Test
    public void screensLogEventsAndUserReachFabricAndGoogleAnalytics() {
        // As "adb shell setprop log.tag.GAv4 DEBUG" would, so Google Analytics reports its hits.
        ShadowLog.setLoggable("GAv4", Log.DEBUG);
        // Showing the login screen is the screen view that both analytics services must record.
        launch("Forgot password?");
        assertTrue(logged("Answers", "logContentView: ContentViewEvent{contentName='Login'"));
        assertTrue(logged("GAv4", "Hit delivery requested:", "cd=Login", "t=screenview"));

        // Arguments are formatted in the way String.format does: "Tapped %d times" with 3 gives
        // "Tapped 3 times".
        Ping.i("Tapped %d times", 3);
        // The exception's string is appended to the log line, and the exception is also reported
        // on its own as a logged exception.
        Ping.e("Send failed", new IllegalStateException("offline"));
        Ping.event("Meet", "Card Clicked");
        // The id, name and email each reach their own Crashlytics core setter.
        Ping.user().set("1", "Ana Ribeiro", "ana@example.com");

        assertTrue(logged("Crashlytics", "log: Tapped 3 times"));
        assertTrue(logged("Crashlytics", "log: Send failed java.lang.IllegalStateException: offline"));
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.msg.equals("logException")
                && "offline".equals(log.throwable.getMessage())));
        assertTrue(logged("Answers", "logCustom: CustomEvent{eventName='Card Clicked'"));
        assertTrue(logged("GAv4", "Hit delivery requested:", "ea=Card Clicked", "ec=Meet", "t=event"));
        assertTrue(logged("CrashlyticsCore", "setUserIdentifier: 1"));
        assertTrue(logged("CrashlyticsCore", "setUserName: Ana Ribeiro"));
        assertTrue(logged("CrashlyticsCore", "setUserEmail: ana@example.com"));
    }

    @Test
    public void debugLinesStayOutAndABadFormatReportsItsError() {
        // Debug lines must not reach Crashlytics.
        Ping.d("Layer connected");
        // A String passed for %d fails formatting. The format exception's message is logged in
        // place of the line, and the exception itself is reported.
        Ping.i("%d new messages", "three");
        assertTrue(logged("Crashlytics", "log: d != java.lang.String"));
        assertFalse(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.msg.equals("log: Layer connected")));
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.msg.equals("logException")
                && log.throwable instanceof java.util.IllegalFormatException));
    }

    @Test
    public void logcatAndFirebaseModulesTakeTheSameCalls() {
        // An attribute set before the tracker is built still reaches the Firebase module, with the
        // space in its key turned into an underscore.
        Ping.user().setAttribute("conference role", "speaker");
        PingTracker tracker = Ping.configure(host.app()).setLogcatEnabled(true)
                .addModule(new FirebaseModule(host.app())).build();
        assertTrue(logged("FirebaseAnalytics", "setUserProperty: conference_role=speaker"));

        tracker.i("Opened %s", "Agenda");
        tracker.trackEvent(new net.zenvevik.ping.Event("Meet", "Swipe Left"));
        tracker.trackScreen(new net.zenvevik.ping.Screen("Agenda"));

        assertTrue(logged("FirebaseCrash", "log: Opened Agenda"));
        // Firebase receives events as ga_event with category and action parameters, and screens as
        // view_item.
        assertTrue(logged("FirebaseAnalytics", "logEvent: ga_event", "category=Meet", "action=Swipe Left"));
        assertTrue(logged("FirebaseAnalytics", "logEvent: view_item", "item_name=Agenda"));
        // The logcat module writes the formatted line, plus the toString forms of the Event and
        // Screen objects.
        String[] logcat = ShadowLog.getLogs().stream().map(log -> log.msg).toArray(String[]::new);
        assertTrue(java.util.Arrays.asList(logcat).contains("Opened Agenda"));
        assertTrue(java.util.Arrays.asList(logcat).contains("Event{type='Meet', name='Swipe Left', params={}}"));
        assertTrue(java.util.Arrays.asList(logcat).contains("Screen{name='Agenda'}"));
    }

    /** Waits until a line of the tag starts with the first part and contains the others. */
    private boolean logged(String tag, String start, String... parts) {
        // Polls for up to 5 seconds.
        return host.waitUntil(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start)
                && java.util.Arrays.stream(parts).allMatch(log.msg::contains)), 5000);
    }
}
