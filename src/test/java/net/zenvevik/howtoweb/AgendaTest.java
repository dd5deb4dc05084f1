/*
 * Drives the agenda as a guest on a tall screen: the day and track tabs, which events open a
 * detail screen, the way back through event, speaker profile and agenda, and the retry prompt when
 * the backend is stopped. page() reads only the fragment behind the pager's current item, so the
 * texts of other pages do not mix into its lists.
 */
package net.zenvevik.howtoweb;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import net.zenvevik.howtoweb.ui.agenda.AgendaFragment;
import net.zenvevik.howtoweb.ui.attendees.AttendeeDetailFragment;
import net.zenvevik.howtoweb.ui.event.EventFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Agenda by day and track, and the event detail opened from it. The screen is tall enough for a
 * whole page of the agenda to be laid out at once.
 */
@Config(qualifiers = "h800dp")
public class AgendaTest extends ConferenceScreensTestBase {

    @Test
    public void eachDayAndTrackShowsItsEventsInOrder() {
        enterAsGuest();
        openMenu(R.id.menu_agenda);
        waitForText("Opening ceremony");

        // Each event gives its time, title, speakers line and description in screen order; a break
        // gives only its time and title.
        assertEquals(Arrays.asList("09:00", "Opening ceremony", "by Eva Lindqvist", "Welcome to the conference.",
                "09:30", "Designing for people who skim", "by Ana Ribeiro", "Interfaces that survive a two-second glance.",
                "10:15", "Coffee break"), page());

        // Tapping a track label changes the page the pager shows, so page() now reads that track's
        // list.
        click("Atelier");
        assertEquals(Arrays.asList("11:00", "Founders panel: the first hundred customers",
                "by Farid Haddad, Ana Ribeiro", "Three founders compare notes.",
                "19:00", "Opening party", "Drinks on the roof."), page());

        click("Day 2");
        assertEquals(Arrays.asList("09:30", "Data you can trust", "by Eva Lindqvist",
                "Pipelines, audits and the people who run them.", "12:30", "Lunch"), page());
        // The chosen day's label takes the accent colour and the other day's label the disabled
        // colour; both come from resources, so the check follows the theme.
        assertEquals(color(R.color.color_accent), dayLabel("Day 2").getCurrentTextColor());
        assertEquals(color(R.color.text_disabled), dayLabel("Day 1").getCurrentTextColor());

        click("Day 1");
        assertEquals("Opening ceremony", page().get(1));
    }

    @Test
    public void tappingAnEventWithDetailsShowsItAndItsSpeakers() {
        enterAsGuest();
        openMenu(R.id.menu_agenda);
        waitForText("Coffee break");

        // A break has neither speakers nor a description: it does not open.
        click("Coffee break");
        assertTrue(current() instanceof AgendaFragment);

        click("Founders panel: the first hundred customers");
        waitForText("Ana Ribeiro");
        assertTrue(current() instanceof EventFragment);
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Founders panel: the first hundred customers",
                "01 November", "11:00 - 12:00", "Atelier", "Three founders compare notes.",
                "Farid Haddad", "Ana Ribeiro")));

        click("Farid Haddad");
        waitForText("Profile");
        assertTrue(current() instanceof AttendeeDetailFragment);
        waitForText("Co-founder");

        // Back from the profile returns to the event screen, which hides the activity toolbar and
        // offers its own Back button, found by content description.
        host.current().onBackPressed();
        host.settle();
        assertTrue(current() instanceof EventFragment);
        assertEquals(View.GONE, host.current().findViewById(R.id.toolbar).getVisibility());
        viewDescribedAs("Back").performClick();
        host.settle();
        waitForText("Coffee break");
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void loadErrorShowsRetryPromptAndToastAndCancelLeaves() {
        enterAsGuest();
        // Stopping the backend before the agenda opens makes its load fail, which reaches the
        // error prompt and the toast.
        backendDown();
        openMenu(R.id.menu_agenda);

        waitForText("No internet connection. Please check your connection and try again.");
        assertTrue(toastShown("No internet connection. Please check your connection and try again."));
        // A new backend is started before Cancel so that the screens reached afterwards have a
        // backend to talk to.
        backendUp();
        // Leaving the agenda lands on the guest's swipe screen, which returns to the login screen.
        click("Cancel");
        waitForText("Forgot password?");
    }

    /** The texts of the agenda page the pager shows. */
    private List<String> page() {
        ViewPager pager = host.current().findViewById(R.id.view_pager);
        // instantiateItem for the current position reaches the page fragment on screen; the
        // visible texts of its view form the list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return AppHost.visibleTexts(page.getView());
    }

    private TextView dayLabel(String text) {
        return (TextView) viewsWithText(text).get(0);
    }

    /**
     * Resolves a colour resource to the int that getCurrentTextColor returns, so the two can be
     * compared.
     */
    private int color(int id) {
        return ContextCompat.getColor(host.app(), id);
    }

    /**
     * The fragment now in the activity's fragment_container, used to tell the agenda, event and
     * profile screens apart.
     */
    private Fragment current() {
        return ((android.support.v4.app.FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }
}
