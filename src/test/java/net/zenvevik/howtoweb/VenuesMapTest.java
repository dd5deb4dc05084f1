/*
 * Checks the venues screen on top of ConferenceScreensTestBase. Each test stores a user token,
 * opens Venues from the drawer and answers the screen's location permission request itself through
 * Robolectric's shadows. Markers are looked up by description, which the marker views on the map
 * surface take from the venue title. Their icons are compared by the drawable resource they were
 * made from.
 */
package net.zenvevik.howtoweb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import net.zenvevik.howtoweb.ui.swipe.SwipeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The venues map: conference and party tabs, markers, the list and directions. */
public class VenuesMapTest extends ConferenceScreensTestBase {

    /**
     * Opens the venues from the menu and answers the location permission request that the screen
     * makes, as Android does after the user's choice; the tab, if any, is chosen before that.
     */
    private Activity openVenuesAnswering(boolean grant, String tab) {
        // Committed synchronously before launch, so the token is stored when the app first reads
        // its preferences.
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        launch("Felix Braun");
        // Kept so the permission answer and the tests' later checks reach this activity.
        Activity activity = host.current();
        openDrawerMenu();
        click("Venues");
        // Robolectric records requestPermissions as a started intent with this action, and keeps
        // the request's code and permissions on the activity's shadow.
        Intent dialog = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // A tab clicked here is chosen before the permission is answered, while the map is still
        // loading.
        if (tab != null) {
            click(tab);
        }
        // Setting the grant on the shadow app fixes what later permission checks report. The
        // result callback is then delivered by hand with the request's own code.
        if (grant) {
            shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(host.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The drawer holding the menu closes after Venues is chosen. The wait lets its animation
        // finish so the screen is at rest before the checks.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.menu_container).getParent();
        animateUntil(() -> !drawer.isDrawerVisible(Gravity.START));
        host.settle();
        return activity;
    }

    @Test
    public void showsConferenceAndPartyVenuesOnTheMapWithDirections() {
        openVenuesAnswering(true, null);
        waitForText("Main Hall");
        List<String> texts = texts();
        // Conference is the tab shown first. Its venues and an address are listed, while no party
        // venue appears in the list or among the markers.
        assertTrue(texts.containsAll(List.of("Venues", "Conference", "Parties", "Workshop Wing", "Bulevardul Exemplu 1")));
        assertFalse(texts.contains("Rooftop Bar"));
        assertTrue(viewDescribedAs("Main Hall") != null && viewDescribedAs("Workshop Wing") != null);
        assertNull(viewDescribedAs("Rooftop Bar"));

        click("Parties");
        waitForText("Rooftop Bar");
        assertTrue(texts().containsAll(List.of("Riverside Club", "Strada Exemplu 80")));
        assertFalse(texts().contains("Main Hall"));
        assertTrue(viewDescribedAs("Rooftop Bar") != null && viewDescribedAs("Riverside Club") != null);
        assertNull(viewDescribedAs("Main Hall"));

        // Choosing a venue in the list enlarges its pin; tapping another marker moves the big pin.
        click("Rooftop Bar");
        // Clicking a venue's name in the list gives that venue's marker the big pin resource.
        assertEquals(R.drawable.ic_pin_big, pinOf("Rooftop Bar"));
        viewDescribedAs("Riverside Club").performClick();
        assertEquals(R.drawable.ic_pin_big, pinOf("Riverside Club"));
        assertEquals(R.drawable.ic_pin, pinOf("Rooftop Bar"));

        // Two getParent calls climb from the name's text view to its list row. The row's icon view
        // starts directions.
        View row = (View) viewsWithText("Rooftop Bar").get(0).getParent().getParent();
        row.findViewById(R.id.icon).performClick();
        Intent maps = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // Directions open as a maps URL whose destination is the chosen venue's coordinates.
        assertEquals("http://maps.google.com/maps?daddr=44.4325,26.1039", maps.getDataString());
    }

    @Test
    public void deniedLocationPermissionOffersToGoBackToMeetingPeople() {
        Activity main = openVenuesAnswering(false, null);
        waitForText("Permissions not granted for the location.");
        assertNull(viewDescribedAs("Main Hall"));
        // OK is matched by the system string, so the test does not depend on the app's own
        // wording.
        click(main.getString(android.R.string.ok));
        waitForText("Felix Braun");
        assertTrue(((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof SwipeFragment);
    }

    @Test
    public void aTabChosenWhileTheMapLoadsIsTheOneItShows() {
        // The tab chosen before the permission answer must still decide which venues appear once
        // the map is ready.
        openVenuesAnswering(true, "Parties");
        waitForText("Rooftop Bar");
        assertTrue(viewDescribedAs("Rooftop Bar") != null);
        assertNull(viewDescribedAs("Main Hall"));
    }

    /** The drawable of the venue's marker on the map. */
    private int pinOf(String venue) {
        // getCreatedFromResId gives the resource the marker view's drawable was loaded from.
        return shadowOf(((ImageView) viewDescribedAs(venue)).getDrawable()).getCreatedFromResId();
    }
}
