package start;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android starts it, with Robolectric as the host: the backend stand-in, then
 * App (the application from the manifest) and the launcher activity InitActivity. Prints what the
 * screen shows and saves a picture of it to target/start-screen.png.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void start() throws Exception {
            AppHost host = new AppHost();
            System.out.println("Backend stand-in: " + host.backend().url());
            host.launch();
            host.settle();
            Activity activity = host.current();
            host.settle();
            System.out.println("On screen: " + activity.getClass().getSimpleName());
            for (String text : AppHost.visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            File png = AppHost.screenshot(activity, new File("target/start-screen.png"));
            System.out.println("Picture: " + png.getPath());
            host.stop();
        }
    }
}
