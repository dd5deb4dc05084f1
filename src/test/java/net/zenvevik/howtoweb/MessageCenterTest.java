/*
 * Checks the message center's three tabbed pages and opening a chat from one of them. The test has
 * messaging user 3 send a message and stores a session token, then launches the app and opens
 * messages from the toolbar menu. For each tab, assertPage waits until the ViewPager's current
 * page shows the expected contact row and no other known contact. The helpers find the ViewPager
 * by walking the view tree, and they read only the page whose left edge sits at the current item's
 * offset.
 */
package net.zenvevik.howtoweb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import start.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageCenterTest extends JobTestCase {

    @Test
    public void listsContactsByStatusAndOpensAChat() {
        // User 3 sends a message before launch, so the active conversations tab has a last message
        // to show.
        LayerUser.signIn(host, 3, "Chloe Martin").send("See you at the keynote", false);
        // A token stored before launch makes the app start signed in and skip the login screen.
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        launch("Meet people");
        shadowOf(host.current()).clickMenuItem(R.id.menu_item_messages);
        waitForText("Messages");

        // The first tab is shown by default. Each row is a name, a title, and either the last
        // message or the empty placeholder.
        assertPage("You want\nto meet", "Elif Demir", "Growth Lead, Brightpath", "No messages yet");
        click("Active\nconversations");
        assertPage("Active\nconversations", "Chloe Martin", "Partner, Northgate Ventures", "See you at the keynote");
        click("Want\nto meet you");
        assertPage("Want\nto meet you", "Ben Okafor", "CEO, Parcelly", "No messages yet");

        click("Active\nconversations");
        // Seeing the chat text while the tab title is gone shows that the chat screen replaced the
        // message center.
        click("Chloe Martin");
        waitForText("See you at the keynote");
        assertTrue(texts().contains("Chloe Martin"));
        assertFalse(texts().contains("Active\nconversations"));
    }

    /**
     * Every contact the pages could list; assertPage checks that each one not expected on a page
     * is absent from it.
     */
    private static final String[] NAMES = {"Ben Okafor", "Chloe Martin", "Diego Alvarez", "Elif Demir", "Felix Braun"};

    /** Waits until the tab's page, on screen, shows these texts and no other contact. */
    private void assertPage(String tab, String... row) {
        List<String> expected = new ArrayList<>();
        for (String text : row) {
            expected.add(text);
        }
        // Polls for up to 15 seconds until the current page's title equals tab and its visible
        // texts contain every expected entry. A false result fails the next assertion, whose
        // message shows the texts that were seen.
        boolean shown = host.waitUntil(() -> {
            ViewPager pager = find(host.current().getWindow().getDecorView());
            return pager.getAdapter().getPageTitle(pager.getCurrentItem()).equals(tab)
                    && currentPageTexts(pager).containsAll(expected);
        }, 15000);
        ViewPager pager = find(host.current().getWindow().getDecorView());
        assertTrue(tab + " shows " + currentPageTexts(pager), shown);
        // For example, a page expected to show one contact must show none of the other four names.
        for (String name : NAMES) {
            assertTrue(tab + " shows " + name, expected.contains(name) || !currentPageTexts(pager).contains(name));
        }
    }

    /**
     * ViewPager also keeps neighbouring pages as children, so child order does not tell which page
     * is current. The page on screen is the one whose left edge equals currentItem × width: item 2
     * on a 480-pixel-wide pager sits at left 960. If no child matches, for example before layout,
     * the result is an empty list.
     */
    private static List<String> currentPageTexts(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return AppHost.visibleTexts(page);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Depth-first search that returns the first ViewPager it finds, or null if the tree has none.
     */
    private static ViewPager find(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
