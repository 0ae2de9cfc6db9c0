/*
 * One stub server serves the whole run; the first resetApp starts it and nothing stops it. Before
 * each test, resetApp points the static URLs at that server and empties the static lists and flags
 * that would otherwise carry over between tests. start, idle, idleFor and waitFor move the main
 * looper forward. nextStarted, latestDialog and rateDialogShowing read back what the app showed.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import ads.AdsConfig;
import ads.AdsDetails;
import ads.AdsFlags;
import ads.RatePrompt;
import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.activity.MainDesActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Base of the job tests: the stub server, the app's shared state reset before each test, and
 * helpers to start screens and let the main looper and the network catch up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so every test class in the run shares one server.
     */
    public static StubServer server;

    public Context context;

    @Before
    public void resetApp() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        context = RuntimeEnvironment.getApplication();
        AdsConfig.baseUrl = server.baseUrl() + "Ads/";
        AdsConfig.adsData = new ArrayList<>();
        AdsConfig.adPosition = 0;
        AppNavState.photosUrl = server.baseUrl() + "photos?per_page=30&page=";
        AppNavState.searchUrl = server.baseUrl() + "search/photos?per_page=30&query=";
        AppNavState.target = "";
        AppNavState.displayedPhotos = new ArrayList<>();
        // AppNavState reads settings through this field, so it is bound to the same
        // "aspi.borderlight" file the tests edit.
        AppNavState.prefs = borderPrefs();
        MainDesActivity.ratingDialogShown = false;
        System.setProperty("firebase.database.url", server.baseUrl());
    }

    public SharedPreferences borderPrefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("aspi.borderlight", 0);
    }

    public SharedPreferences adPrefs() {
        return context.getSharedPreferences("ads_preferences", 0);
    }

    public <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible; idle
        // then runs the work those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every task already due without moving the looper clock, so delayed posts stay
        // queued until idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, giving worker threads time meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds with a 25 ms sleep (about 5 seconds) give worker threads time, and idle
        // delivers what they post. The clock never moves, so a condition that waits on a delayed
        // post never comes true here.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // One last check after the loop, so a condition met on the final round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public void offline() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // With no networks and no active network info, connectivity checks see the device as
        // offline.
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The class name of the next started activity, taken off the list, or null. */
    public Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public String nextStartedName() {
        Intent intent = nextStarted();
        return intent == null || intent.getComponent() == null ? null
                : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** An ads configuration with the given show_rate value, and no popup ads. */
    public static void showRate(int value) {
        // Builds the nested objects by hand; adsData is cleared so this entry is the only
        // configuration.
        AdsDetails details = new AdsDetails();
        details.flags = new AdsFlags();
        details.flags.showRate = new RatePrompt();
        details.flags.showRate.value = value;
        AdsConfig.adsData.clear();
        AdsConfig.adsData.add(details);
    }

    public static boolean rateDialogShowing() {
        Dialog dialog = latestDialog();
        // The rating dialog is recognised by its R.id.iv_submit view; any other dialog that is
        // showing gives false.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.iv_submit) != null;
    }
}
