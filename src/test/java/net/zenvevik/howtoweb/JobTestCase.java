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

import static org.junit.Assert.assertTrue;

/**
 * Runs the app from its start, with the backend stand-in, as the user would: the tests act on the
 * screen and check what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class JobTestCase {

    protected AppHost host;

    @Before
    public void startHost() {
        host = new AppHost();
    }

    @After
    public void stopHost() {
        host.stop();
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
        return host.waitUntil(() -> ShadowToast.showedCustomToast(text, 0) || text.equals(ShadowToast.getTextOfLatestToast()), 5000);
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
}
