package net.zenvevik.howtoweb;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import start.AppHost;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app from its start, with the backend stand-in, as the user would: the tests act on the
 * screen and check what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class JobTestCase {

    protected AppHost host;
    private BackendServer backendAgain;

    @Before
    public void startHost() {
        host = new AppHost();
    }

    @After
    public void stopHost() {
        host.stop();
        if (backendAgain != null) {
            backendAgain.stop();
        }
    }

    /** The network goes away: the backend stand-in stops answering. */
    protected void networkDown() {
        host.backend().stop();
    }

    /** The network is back: a backend stand-in answers at the same address, from its seed data. */
    protected void networkBack() {
        backendAgain = BackendServer.start(java.net.URI.create(host.backend().url()).getPort());
    }

    /** Starts the app and waits until the given text shows. */
    protected Activity launch(String expectedText) {
        host.launch();
        waitForText(expectedText);
        return host.current();
    }

    protected List<String> texts() {
        Activity activity = host.current();
        List<String> texts = AppHost.visibleTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.addAll(AppHost.visibleTexts(dialog.getWindow().getDecorView()));
        }
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            texts.addAll(AppHost.visibleTexts(alert.getWindow().getDecorView()));
        }
        return texts;
    }

    protected void waitForText(String text) {
        boolean shown = host.waitUntil(() -> texts().stream().anyMatch(t -> t.contains(text)), 15000);
        assertTrue("'" + text + "' is not shown; the screen shows " + texts(), shown);
    }

    protected boolean toastShown(String text) {
        return host.waitUntil(() -> ShadowToast.showedToast(text) || text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The views on screen, dialogs included, whose text is the given one. */
    protected List<View> viewsWithText(String text) {
        List<View> views = new ArrayList<>();
        find(host.current().getWindow().getDecorView(), text, views);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            find(dialog.getWindow().getDecorView(), text, views);
        }
        return views;
    }

    private static void find(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found);
            }
        }
    }

    /** Clicks the view showing the text, or the nearest clickable view around it. */
    protected void click(String text) {
        List<View> views = viewsWithText(text);
        assertTrue("no view shows '" + text + "'; the screen shows " + texts(), !views.isEmpty());
        View target = null;
        for (View view : views) {
            for (View v = view; v != null && target == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    target = v;
                }
            }
        }
        assertTrue("'" + text + "' is not clickable", target != null);
        target.performClick();
        host.settle();
    }

    protected void type(int viewId, String text) {
        ((TextView) host.current().findViewById(viewId)).setText(text);
    }

    /** Opens the drawer menu of the main screen with the toolbar's menu button, as the user does. */
    protected void openDrawerMenu() {
        android.view.ViewGroup toolbar = host.current().findViewById(R.id.toolbar);
        View button = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                button = toolbar.getChildAt(i);
            }
        }
        assertTrue("the toolbar shows no menu button", button != null);
        button.performClick();
        android.support.v4.widget.DrawerLayout drawer = (android.support.v4.widget.DrawerLayout) host.current()
                .findViewById(R.id.menu_container).getParent();
        assertTrue("the menu did not open", animateUntil(() -> drawer.isDrawerOpen(android.view.Gravity.START)));
    }

    /** Opens the drawer menu, taps the entry in it, and waits until the drawer has closed again. */
    protected void openFromMenu(String entry) {
        openDrawerMenu();
        android.support.v4.widget.DrawerLayout drawer = (android.support.v4.widget.DrawerLayout) host.current()
                .findViewById(R.id.menu_container).getParent();
        List<View> entries = new ArrayList<>();
        find(drawer.findViewById(R.id.menu_container), entry, entries);
        assertTrue("the menu shows no '" + entry + "'", !entries.isEmpty());
        entries.get(0).performClick();
        animateUntil(() -> !drawer.isDrawerVisible(android.view.Gravity.START));
        host.settle();
    }

    /**
     * Runs frames until the condition holds: advances the looper clock and draws the window, which
     * is what moves the drawer and the fragment animations on. At most 200 frames of 16 ms.
     */
    protected boolean animateUntil(java.util.function.BooleanSupplier condition) {
        android.graphics.Canvas canvas = new android.graphics.Canvas();
        for (int frame = 0; frame < 200 && !condition.getAsBoolean(); frame++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            host.current().getWindow().getDecorView().draw(canvas);
        }
        return condition.getAsBoolean();
    }
}
