/*
 * Drives the toolbar SearchView on the attendee and startup screens and checks the results, the
 * detail screens and the empty-result text. Each test logs in with a stored token and opens a
 * screen from the menu; search then expands the view and submits the query.
 */
package net.zenvevik.howtoweb;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Search from the toolbar: attendees on the attendee screens, startups on the startup spotlight. */
public class SearchTest extends JobTestCase {

    private void launchAsAna() {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        // Waits for an attendee name that appears only once the main screen has loaded.
        launch("Felix Braun");
    }

    /** Taps the toolbar's search icon, types the text and sends it with the keyboard's search key. */
    private void search(String text) {
        Toolbar toolbar = host.current().findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        assertTrue("the toolbar shows no search", searchView.isShown());
        // Clicking the search button expands the SearchView, as a tap on the icon would, before
        // the query is set.
        searchView.findViewById(android.support.v7.appcompat.R.id.search_button).performClick();
        // Passing true submits the query, as the keyboard's search key does.
        searchView.setQuery(text, true);
        host.settle();
    }

    @Test
    public void findsAttendeesAndStartups() {
        launchAsAna();
        openFromMenu("Attendees");
        // Waiting for this text ensures the attendee list has loaded before searching.
        waitForText("Founders");
        search("okafor");
        waitForText("Search: okafor");
        waitForText("Ben Okafor");
        click("Ben Okafor");
        waitForText("Building lockers for local shops.");

        // Two presses leave the detail screen and then the search results.
        host.current().onBackPressed();
        host.current().onBackPressed();
        host.settle();
        openFromMenu("Startup Spotlight");
        search("leaf");
        waitForText("Search: leaf");
        waitForText("Quantleaf");
        click("Quantleaf");
        waitForText("Soil sensors that tell farmers when to water.");
    }

    @Test
    public void searchWithoutResultsShowsItsEmptyText() {
        launchAsAna();
        openFromMenu("Attendees");
        waitForText("Founders");
        search("nobody");
        waitForText("No attendees found for \"nobody\".");

        // One press is enough here, since no detail screen was opened.
        host.current().onBackPressed();
        host.settle();
        openFromMenu("Startup Spotlight");
        search("nothing");
        waitForText("No startups found for \"nothing\".");
    }
}
