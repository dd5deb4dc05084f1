package net.zenvevik.howtoweb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;

import java.util.function.Predicate;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Shared steps of the agenda, speakers and startup tests: entering as a guest, choosing a drawer
 * entry, and taking the backend away and back to reach the screens' load-error paths.
 */
public abstract class ConferenceScreensTestBase extends JobTestCase {

    private BackendServer restarted;

    @After
    public void stopRestartedBackend() {
        if (restarted != null) {
            restarted.stop();
        }
    }

    /** Starts the app and taps "Skip login" on the login screen. */
    protected void enterAsGuest() {
        launch("Skip login");
        View skip = findView(host.current().getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Skip login"));
        assertTrue("no 'Skip login' on screen: " + texts(), skip != null);
        skip.performClick();
        host.settle();
        waitForText("Log in to meet other attendees");
    }

    /** Taps an entry of the drawer menu. */
    protected void openMenu(int entryId) {
        host.current().findViewById(entryId).performClick();
        host.settle();
    }

    protected void backendDown() {
        host.backend().stop();
    }

    /** Starts a fresh backend stand-in on the port the app talks to. */
    protected void backendUp() {
        String url = host.backend().url();
        int port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.length() - 1));
        restarted = BackendServer.start(port);
    }

    /** The view on screen with this content description (icon buttons), or null. */
    protected View viewDescribedAs(String description) {
        return findView(host.current().getWindow().getDecorView(),
                v -> description.contentEquals(String.valueOf(v.getContentDescription())));
    }

    private static View findView(View view, Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
