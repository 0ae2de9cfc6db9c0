/*
 * A full-screen ad callback that hands control back to the splash screen once the ad is over or
 * cannot be shown.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.lordevel.lighting.edgelighting.trendingapp.TASplashScreen;

public class TrendingAdListener extends FullScreenContentCallback {
    /**
     * The callback holds on to this screen for as long as the callback itself is referenced.
     */
    public final TASplashScreen splashScreen;

    public TrendingAdListener(TASplashScreen splashScreen) {
        super();
        this.splashScreen = splashScreen;
    }

    /**
     * Both overrides call openMainScreen, so either callback moves the splash screen on.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        splashScreen.openMainScreen();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        splashScreen.openMainScreen();
    }
}
