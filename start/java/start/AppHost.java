package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.zenvevik.howtoweb.api.ApiModule;
import net.zenvevik.howtoweb.ui.InitActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of Android for the app under Robolectric: starts the backend stand-in and points
 * the app at it, launches InitActivity as the launcher does, runs the main looper while the app
 * works, and starts each activity the app asks for.
 */
public class AppHost {

    private final BackendServer backend;
    private Activity current;
    private ActivityController<? extends Activity> controller;

    public AppHost() {
        backend = BackendServer.start(0);
        System.setProperty(ApiModule.BASE_URL_SETTING, backend.url());
    }

    public BackendServer backend() {
        return backend;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), InitActivity.class.getName());
        return start(intent);
    }

    /** Starts the activity the intent names, and makes it the one on screen. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return current;
    }

    /** Recreates the activity on screen, as Android does when the device is rotated. */
    public Activity recreate() {
        controller.recreate();
        current = controller.get();
        settle();
        return current;
    }

    /**
     * The activity on screen, after starting any activity of the app that the app has asked for.
     * An intent for another app (a browser, the camera) stays queued for whoever plays that app.
     */
    public Activity current() {
        Intent next;
        while ((next = shadowOf(app()).peekNextStartedActivity()) != null && next.getComponent() != null) {
            start(shadowOf(app()).getNextStartedActivity());
        }
        return current;
    }

    /** Runs the main looper until the condition holds, while network calls finish in the background. */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets pending work on the main looper and in the background finish. */
    public void settle() {
        long[] quietSince = {System.currentTimeMillis()};
        waitUntil(() -> {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 300;
        }, 10000);
    }

    /** The texts that the window of the activity on screen shows. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public void stop() {
        backend.stop();
        System.clearProperty(ApiModule.BASE_URL_SETTING);
    }
}
