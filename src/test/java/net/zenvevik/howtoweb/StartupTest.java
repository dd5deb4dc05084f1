/*
 * Checks the launch paths: the backend's minimum-version gate, auto-login with a stored token, a
 * refused token leading to login and a new stored token, and starting with no token. The version
 * test rewrites the backend's seed into a temporary file and restarts the host on it, passing the
 * path through a system property.
 */
package net.zenvevik.howtoweb;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.zenvevik.howtoweb.ui.InitActivity;
import net.zenvevik.howtoweb.ui.MainActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up of the app: version check, auto-login with a stored token, Branch deep-link login. */
public class StartupTest extends JobTestCase {

    @Test
    public void tooOldVersionShowsTheUpdateDialog() throws Exception {
        // Reads the seed file, relative to the working directory, that the backend is started
        // from.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        String downloadUrl = null;
        for (JsonElement rule : seed.getAsJsonArray("versionRules")) {
            if (rule.getAsJsonObject().get("platform").getAsString().equals("android")) {
                // Raises the Android rule's minimum version code to 24 so the app counts as too
                // old, and keeps its download URL to compare with the intent below.
                rule.getAsJsonObject().addProperty("minVersionCode", 24);
                downloadUrl = rule.getAsJsonObject().get("downloadUrl").getAsString();
            }
        }
        // The temporary file is deleted when the JVM exits.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The running host is stopped and a new one reads the property. Clearing it in finally
        // makes later hosts use the default seed, even if construction fails.
        host.stop();
        System.setProperty("backend.seed", file.getPath());
        try {
            host = new AppHost();
        } finally {
            System.clearProperty("backend.seed");
        }

        launch("Update available");
        waitForText("A new version of the app is available. Please update to continue.");
        click("Update");

        Intent view = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(downloadUrl, view.getDataString());
        // After sending the user to the download link, the screen finishes.
        assertTrue(host.current().isFinishing());
    }

    @Test
    public void storedTokenLogsInToTheMainScreen() {
        storeToken("token-ana");
        // Auto-login lands on the main screen, which lists this attendee.
        launch("Diego Alvarez");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void refusedStoredTokenLeadsToTheLoginScreen() {
        // A token that the backend refuses.
        storeToken("token-dropped");
        launch("Forgot password?");
        assertTrue(host.current() instanceof InitActivity);

        type(R.id.et_email, "ben@example.com");
        type(R.id.et_pass, "ben-pass-2");
        click("Login");
        waitForText("Complete your profile");
        // With "token-dropped" as the default, a missing token also fails the check.
        String token = host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE)
                .getString("USER_TOKEN", "token-dropped");
        assertNotEquals("token-dropped", token);
    }

    @Test
    public void withoutTokenBranchFindsNoLinkAndTheLoginScreenShows() {
        // No network here: Branch's session start fails, and the failure leads to the login screen.
        launch("Forgot password?");
        assertTrue(host.current() instanceof InitActivity);
    }

    private void storeToken(String token) {
        host.app().getSharedPreferences("howtoweb_storage", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN", token).commit();
    }
}
