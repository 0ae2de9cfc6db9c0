/*
 * Tests the rating dialog's two buttons and the route from a closed interstitial to the main
 * screen, using the About screen as host.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.activity.AboutUsAppActivity;

import org.junit.Test;

import testing.AppTest;

public class RateDialogAndInterstitialTest extends AppTest {

    @Test
    public void submitOpensTheStorePageAndRecordsTheRating() {
        start(AboutUsAppActivity.class).showRateDialog();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.iv_submit).performClick();
        assertFalse(dialog.isShowing());
        // Submit opens the store page for the app's own package and records isRated as 1.
        assertEquals("market://details?id=com.lordevel.lighting", nextStarted().getDataString());
        assertEquals(1, adPrefs().getInt("isRated", 0));
    }

    @Test
    public void closeOnlyDismisses() {
        start(AboutUsAppActivity.class).showRateDialog();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // Close starts no activity and leaves the rating unrecorded.
        assertNull(nextStarted());
        assertEquals(0, adPrefs().getInt("isRated", 0));
    }

    @Test
    public void closedInterstitialOpensTheMainScreenAndFinishesTheCurrentOne() throws Exception {
        AboutUsAppActivity about = start(AboutUsAppActivity.class);
        // The listener acts on AdsConfig.currentActivity, which each screen sets from a worker
        // thread, so the test waits for that before closing the ad.
        waitFor(() -> AdsConfig.currentActivity == about);
        new InterstitialAdListener2().onAdClosed();
        assertEquals("MainDesActivity", nextStartedName());
        // Closing the ad both starts the main screen and finishes the screen it was shown over.
        assertTrue(about.isFinishing());
    }
}
