/*
 * Edits a signed-in user's profile on its tabbed screen and checks what the backend stores, read
 * back with InitProfileTest.get. Each tab page is found by a text it shows, and clickInPage and
 * saveShown search only inside that page, so labels such as Save that appear on several pages stay
 * unambiguous. A save counts as done once the page's Save control is no longer shown.
 */
package net.zenvevik.howtoweb;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditProfileTest extends JobTestCase {

    @Test
    public void editsDataPhotoDomainsAndInterests() throws IOException {
        openEditProfile();

        field("Company *").setText("Lumen Labs");
        // The website is cleared to check that saving drops it from socialMedia.
        field("Website").setText("");
        // The activity is kept before the tap because the photo result must be delivered back to
        // it.
        Activity main = host.current();
        clickInPage("Add photo", "Add photo");
        InitProfileTest.pickPhotoFromGallery(host, main);
        clickInPage("Product Designer", "Save");
        // Waits up to 15 s for the Save control on the data page to disappear before reading the
        // backend.
        assertTrue(host.waitUntil(() -> !saveShown("Product Designer"), 15000));
        JsonObject profile = InitProfileTest.get(host, "user/profile", "token-ana").getAsJsonObject("data");
        assertEquals("Lumen Labs", profile.get("company").getAsString());
        assertFalse(profile.get("socialMedia").toString().contains("ana.example"));
        assertArrayEquals(InitProfileTest.PHOTO, InitProfileTest.download(profile.get("imageUrl").getAsString()));

        click("I am a");
        clickInPage("Choose what describes you best", "Developer");
        clickInPage("Choose what describes you best", "Save");
        assertTrue(host.waitUntil(() -> !saveShown("Choose what describes you best"), 15000));

        click("I want to meet");
        clickInPage("Choose who you would like to meet", "Investors");
        clickInPage("Choose who you would like to meet", "Save");
        assertTrue(host.waitUntil(() -> !saveShown("Choose who you would like to meet"), 15000));

        profile = InitProfileTest.get(host, "user/profile", "token-ana").getAsJsonObject("data");
        assertEquals("Lumen Labs", profile.get("company").getAsString());
        // The backend reports domain and interest ids as JSON arrays, compared here as their text.
        assertEquals("[3,4]", profile.get("domains").toString());
        assertEquals("[1,2,3]", profile.get("interests").toString());
    }

    @Test
    public void refusesInvalidFieldsAndDomainCounts() {
        openEditProfile();

        // The name is 51 characters long (four times 11 letters plus a space, then 3 more), one
        // more than the 50 the toast names.
        field("Name *").setText("Ana Ribeiro Ana Ribeiro Ana Ribeiro Ana Ribeiro Ana");
        assertTrue(toastShown("Your name must be shorter than 50 characters."));
        field("Name *").setText("Ana Ribeiro");
        // An empty company gets a field error, and the save that follows must leave the stored
        // company as it was.
        field("Company *").setText("");
        assertEquals("Please enter your company.", String.valueOf(field("Company *").getError()));
        host.settle();
        clickInPage("Product Designer", "Save");
        assertTrue(host.waitUntil(() -> !saveShown("Product Designer"), 15000));
        assertEquals("Lumen Studio", InitProfileTest.get(host, "user/profile", "token-ana")
                .getAsJsonObject("data").get("company").getAsString());

        click("I am a");
        // The taps toggle choices: the second tap makes one too many, and the rest of the sequence
        // leaves nothing chosen, so Save is refused and the stored domains stay unchanged.
        clickInPage("Choose what describes you best", "Founder");
        clickInPage("Choose what describes you best", "Investor");
        assertTrue(toastShown("You can choose at most two."));
        clickInPage("Choose what describes you best", "Founder");
        clickInPage("Choose what describes you best", "Designer");
        clickInPage("Choose what describes you best", "Save");
        assertTrue(toastShown("Please choose at least one."));

        assertEquals("[4]", InitProfileTest.get(host, "user/profile", "token-ana")
                .getAsJsonObject("data").get("domains").toString());
    }

    private void openEditProfile() {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", "token-ana").commit();
        launch("Diego Alvarez");
        openFromMenu("Edit profile");
        waitForText("Ana Ribeiro");
    }

    /** The page of the tabs that shows the given text. */
    private View page(String text) {
        // Searches each direct child of the pager and returns the first one whose shown views
        // include a text starting with the given one.
        ViewGroup pager = host.current().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            List<View> found = new ArrayList<>();
            find(pager.getChildAt(i), text, found);
            if (!found.isEmpty()) {
                return pager.getChildAt(i);
            }
        }
        // The error lists the screen's texts to show what was there instead.
        throw new AssertionError("no page shows " + text + "; the screen shows " + texts());
    }

    private boolean saveShown(String pageText) {
        List<View> found = new ArrayList<>();
        find(page(pageText), "Save", found);
        return !found.isEmpty();
    }

    private void clickInPage(String pageText, String text) {
        List<View> found = new ArrayList<>();
        find(page(pageText), text, found);
        // Exactly one match is required, so a text that occurs twice on the page fails instead of
        // clicking the wrong view.
        assertEquals("views showing " + text, 1, found.size());
        View target = found.get(0);
        // A label may not be clickable itself, so the click goes to its nearest clickable
        // ancestor.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        host.settle();
    }

    private static void find(View view, String text, List<View> found) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // startsWith lets a label match by its beginning, so a longer text still counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private EditText field(String hint) {
        return InitProfileTest.field(host, hint);
    }
}
