/*
 * Drives the Meet people card stack as a user would. The test stores a user token, launches the
 * app and acts on the top card of the first SwipeFlingAdapterView in the current window. Helpers
 * keep running the host's looper until a named card is on top. A tap is faked with a down and an
 * up touch at the card's centre. Later, Meet, the end of the stack and a failed request for a new
 * batch are checked in that order, each step starting from the screen the previous one left.
 */
package net.zenvevik.howtoweb;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SwipeTest extends JobTestCase {

    @Test
    public void swipesThroughSuggestedAttendees() {
        // The token is written with commit, which is synchronous, before launch, so it is already
        // stored when the app reads its preferences.
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        launch("Meet people");
        waitForTopCard("Diego Alvarez");

        // Later: Diego leaves the stack and stays away when the screen loads again.
        click("Later");
        waitForTopCard("Felix Braun");
        // Tapping the top card opens its profile instead of the stack, so the stack's title must
        // be gone.
        tap(topCard());
        waitForText("Apps for events and venues.");
        assertTrue(texts().contains("Profile"));
        assertFalse(texts().contains("Meet people"));
        // Back returns to the stack. Diego must appear in no text at all, not just be off the top
        // card.
        host.current().onBackPressed();
        host.settle();
        waitForTopCard("Felix Braun");
        assertFalse(texts().toString(), texts().stream().anyMatch(t -> t.contains("Diego Alvarez")));

        // Meet: the intro dialog opens; once the stack is through, a new batch can be asked for.
        click("Meet");
        waitForText("Send Felix Braun an Intro Message");
        // Pressing back on the latest dialog closes it without sending anything. With Felix gone,
        // the stack shows its end message.
        ShadowDialog.getLatestDialog().onBackPressed();
        host.settle();
        assertFalse(texts().contains("Send Felix Braun an Intro Message"));
        assertTrue(texts().toString(), texts().contains("You have seen everyone for now."));
        // The new batch fails while the network is away; turned, the screen asks again by itself.
        networkDown();
        click("Show more people");
        waitForText("Something went wrong. Please try again.");
        networkBack();
        host.recreate();
        // The new batch holds Diego again, on top, and Felix too, so cards dismissed earlier can
        // come back in it.
        waitForTopCard("Diego Alvarez");
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.contains("Felix Braun")));
        assertTrue(texts().contains("Later"));
    }

    /**
     * Searches the whole window of the current activity, so the stack is found however the layout
     * nests it. This gives null when there is none.
     */
    private SwipeFlingAdapterView fling() {
        return find(host.current().getWindow().getDecorView());
    }

    private View topCard() {
        return fling().getSelectedView();
    }

    private void waitForTopCard(String name) {
        // Polls for up to 15 seconds. topCard() is read again on each check because the top view
        // changes as cards leave. A card matches only when one of its shown texts equals the name
        // exactly.
        boolean shown = host.waitUntil(() -> topCard() != null
                && AppHost.visibleTexts(topCard()).stream().anyMatch(t -> t.equals(name)), 15000);
        // On failure the message lists the texts of the card now on top, or null if there is none.
        assertTrue("top card is not " + name + ": " + (topCard() == null ? null : AppHost.visibleTexts(topCard())), shown);
    }

    /** A touch that does not move, as a finger tapping the card. */
    private void tap(View card) {
        long now = SystemClock.uptimeMillis();
        // The centre in the card's own coordinates, since the events are dispatched straight to
        // the card.
        float x = card.getWidth() / 2f;
        float y = card.getHeight() / 2f;
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes at the same point, 50 ms after the down, so the gesture has no movement to
        // read as a swipe.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    /**
     * Depth-first search in child order that checks a view before its children and returns the
     * first match.
     */
    private static SwipeFlingAdapterView find(View view) {
        if (view instanceof SwipeFlingAdapterView) {
            return (SwipeFlingAdapterView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeFlingAdapterView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
