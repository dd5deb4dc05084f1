/*
 * Signs up a new account through the login screen into profile setup (data, photo, the domains
 * page and the interests page), then checks the result on the backend. The test plays the system's
 * part in the photo path: it takes the setup activity's result request, builds PhotoPickerActivity
 * with it, feeds in a gallery answer holding PHOTO, and hands the picker's result back.
 * EditProfileTest shares field, get, download and pickPhotoFromGallery.
 */
package net.zenvevik.howtoweb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.zenvevik.howtoweb.ui.MainActivity;
import net.zenvevik.howtoweb.ui.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import start.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InitProfileTest extends JobTestCase {

    /** A real 1x1 PNG, as a gallery would hold it. */
    static final byte[] PHOTO = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void completesProfileWithPhotoAndOpensMain() throws IOException {
        logInAsNewUser();
        // The setup activity is kept before Add photo because the picker's result must be
        // delivered to it.
        Activity setup = host.current();
        click("Add photo");
        pickPhotoFromGallery(host, setup);
        field("Name *").setText("Nora Vance");
        field("Company *").setText("Tidewater");
        field("Position *").setText("Founder");
        field("Twitter handle").setText("@noravance");
        field("Website").setText("nora.example");
        click("Continue");

        waitForText("Choose what describes you best");
        click("Founder");
        click("Developer");
        click("Continue");

        waitForText("Choose who you would like to meet");
        click("Investors");
        click("Continue");

        // Finishing the interests page leads to MainActivity; the wait allows up to 15 s.
        assertTrue(host.waitUntil(() -> host.current() instanceof MainActivity, 15000));
        waitForText("Wants to meet");

        JsonObject profile = get(host, "user/profile", "token-new").getAsJsonObject("data");
        assertEquals("Nora Vance", profile.get("displayName").getAsString());
        assertEquals("Tidewater", profile.get("company").getAsString());
        assertEquals("Founder", profile.get("jobTitle").getAsString());
        assertEquals("[1,3]", profile.get("domains").toString());
        assertEquals("[2]", profile.get("interests").toString());
        assertEquals("noravance", profile.getAsJsonObject("socialMedia").get("twitterHandle").getAsString());
        assertEquals("http://nora.example", profile.getAsJsonObject("socialMedia").get("website").getAsString());
        assertArrayEquals(PHOTO, download(profile.get("imageUrl").getAsString()));
    }

    @Test
    public void checksRequiredFieldsDomainCountAndCancelledPhoto() {
        logInAsNewUser();
        Activity setup = host.current();

        click("Add photo");
        // Cancelling the picker's choice dialog finishes the picker; its result, whatever code it
        // set, is handed back and must yield the load-failed toast.
        ShadowActivity.IntentForResult request = takeRequest(host, setup);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        host.settle();
        assertTrue(picker.isFinishing());
        shadowOf(setup).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(toastShown("The photo couldn't be loaded."));

        click("Continue");
        // All three required fields are flagged at once, and the screen stays on profile setup.
        assertEquals("Please enter your name.", String.valueOf(field("Name *").getError()));
        assertEquals("Please enter your company.", String.valueOf(field("Company *").getError()));
        assertEquals("Please enter your position.", String.valueOf(field("Position *").getError()));
        assertTrue(texts().contains("Complete your profile"));

        field("Name *").setText("Nora Vance");
        field("Company *").setText("Tidewater");
        field("Position *").setText("Founder");
        click("Continue");
        waitForText("Choose what describes you best");

        // Continuing with no domain chosen shows a dialog, dismissed with OK.
        click("Continue");
        waitForText("Please choose at least one.");
        click("OK");

        // The third tap is refused with a toast, so two domains remain, stored as [1,2].
        click("Founder");
        click("Investor");
        click("Developer");
        assertTrue(toastShown("You can choose at most two."));
        click("Continue");
        waitForText("Choose who you would like to meet");
        // The interests page lets the user continue with none chosen.
        click("Continue");
        assertTrue(host.waitUntil(() -> host.current() instanceof MainActivity, 15000));
        assertEquals("[1,2]", get(host, "user/profile", "token-new").getAsJsonObject("data").get("domains").toString());
    }

    /**
     * Logs in with an account that lands on profile setup instead of the main screen.
     */
    private void logInAsNewUser() {
        launch("Forgot password?");
        type(R.id.et_email, "new@example.com");
        type(R.id.et_pass, "new-pass-7");
        click("Login");
        waitForText("Complete your profile");
    }

    /**
     * Plays the system's part after the screen asked for a photo: starts PhotoPickerActivity for
     * the result, where the user chooses the gallery; the gallery hands back a real image file;
     * the picker's result goes back to the asking activity.
     */
    static void pickPhotoFromGallery(AppHost host, Activity asking) throws IOException {
        ShadowActivity.IntentForResult request = takeRequest(host, asking);
        // The request must target PhotoPickerActivity, which is then built with that intent and
        // run through its start-up by setup().
        assertEquals(PhotoPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();

        Dialog choice = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) choice).getListView();
        // The second item of the picker's choice dialog must be the gallery, and it is clicked at
        // position 1.
        assertEquals("Choose from gallery", items.getAdapter().getItem(1).toString());
        items.performItemClick(items.getChildAt(1), 1, 1);
        host.settle();

        ShadowActivity.IntentForResult gallery = takeRequest(host, picker);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery's answer is a file Uri to the PNG bytes written into the app's external
        // files directory.
        File photo = new File(host.app().getExternalFilesDir(null), "gallery-photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PHOTO);
        }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the gallery result the picker must be finishing; its result code and intent are
        // then passed back to the asking activity.
        assertTrue(picker.isFinishing());

        shadowOf(asking).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.settle();
    }

    /** The activity's request for a result, which the test answers in place of the system. */
    private static ShadowActivity.IntentForResult takeRequest(AppHost host, Activity activity) {
        // Takes the request from the activity's shadow and the matching start from the
        // application's record, so a later getNextStartedActivity check does not see it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // filterEquals compares action, data, type, component and categories, but not extras.
        assertTrue(request.intent.filterEquals(shadowOf(host.app()).getNextStartedActivity()));
        return request;
    }

    private EditText field(String hint) {
        return field(host, hint);
    }

    /** The shown text field with the given hint. */
    static EditText field(AppHost host, String hint) {
        // The hint must match exactly one shown field; none or two fail the assertion.
        List<EditText> found = new ArrayList<>();
        findByHint(host.current().getWindow().getDecorView(), hint, found);
        assertEquals("fields with hint " + hint, 1, found.size());
        return found.get(0);
    }

    private static void findByHint(View view, String hint, List<EditText> found) {
        // A hidden view is skipped together with everything under it.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            found.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findByHint(((ViewGroup) view).getChildAt(i), hint, found);
            }
        }
    }

    /** Asks the backend directly, as another client of it would. */
    static JsonObject get(AppHost host, String path, String token) {
        try {
            // The path is appended to the backend's base URL, and the X-MRAuth header carries the
            // token of the user being asked about.
            HttpURLConnection connection = (HttpURLConnection) new URL(host.backend().url() + path).openConnection();
            connection.setRequestProperty("X-MRAuth", token);
            // The body is read whole, decoded as UTF-8 and parsed as one JSON object.
            return JsonParser.parseString(new String(read(connection.getInputStream()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            // An IOException, including one that an error status raises from getInputStream,
            // becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    static byte[] download(String url) throws IOException {
        // Fetches the bytes at a URL, used to compare the stored photo with PHOTO.
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8192-byte chunks until read returns -1; a chunk may be shorter, so only its n
            // bytes are written.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }
}
