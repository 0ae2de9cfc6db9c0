/*
 * Launches the app's launcher activity against the stub server, follows the splash to the next
 * screen and saves a 1080 by 1920 screenshot of it. The URLs are set the same way AppTest.resetApp
 * sets them, but none of its shared state is reset. The server is stopped at the end.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import ads.AdsConfig;
import app.lighting.edge.main.state.AppNavState;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * Starts the app as a launcher would, against the stub server: the host's part, kept out of the
 * test run. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        // Sends ad, photo, search and database requests to the stub server; this has to happen
        // before the activity starts.
        AdsConfig.baseUrl = server.baseUrl() + "Ads/";
        AppNavState.photosUrl = server.baseUrl() + "photos?per_page=30&page=";
        AppNavState.searchUrl = server.baseUrl() + "search/photos?per_page=30&query=";
        System.setProperty("firebase.database.url", server.baseUrl());

        // The launch intent names the activity the manifest marks as the launcher, so no class is
        // fixed here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lordevel.lighting");
        Activity splashScreen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Each round sleeps 100 ms for worker threads and moves the looper clock 100 ms. After 60
        // rounds, about 6 seconds, it stops waiting even if nothing has started.
        for (int i = 0; i < 60 && shadowOf(splashScreen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(splashScreen).peekNextStartedActivity();
        // If the splash started nothing in time, the screenshot shows the splash itself.
        Activity shown = splashScreen;
        if (next != null) {
            shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // One second of looper time lets the new screen run its posted and delayed work before
            // it is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Showing: " + shown.getClass().getSimpleName());

        View root = shown.getWindow().getDecorView();
        // No display sizes the window here, so the decor view is measured and laid out at exactly
        // 1080 by 1920 before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        server.stop();
    }
}
