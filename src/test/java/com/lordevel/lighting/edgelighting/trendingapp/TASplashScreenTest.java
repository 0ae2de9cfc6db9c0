/*
 * Checks the splash screen's two paths. With no network it toasts and finishes without opening
 * anything. Online, it fetches each ad id and the ad configuration from the stub server, then
 * opens the main screen about five seconds in.
 */
package com.lordevel.lighting.edgelighting.trendingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.ads.config.AdConfig;

import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

public class TASplashScreenTest extends AppTest {

    @Test
    public void offlineAsksForTheInternetAndCloses() {
        offline();
        TASplashScreen splash = start(TASplashScreen.class);
        // Two and a half seconds of looper time let the splash's delayed check run.
        idleFor(2500);
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void onlineLoadsTheAdIdsAndConfigThenOpensTheMainScreen() throws Exception {
        // AdConfig fields are static, so they are blanked first; this lets the wait below see each
        // request answer.
        AdConfig.amAppOpen = AdConfig.fanBanner = AdConfig.fanNative = AdConfig.fanInterstitial =
                AdConfig.amBanner = AdConfig.amNativeAdvance = AdConfig.amInterstitial = "";
        TASplashScreen splash = start(TASplashScreen.class);
        // Each id arrives on its own request, in no set order.
        waitFor(() -> Stream.of(AdConfig.amAppOpen, AdConfig.fanBanner, AdConfig.fanNative,
                AdConfig.fanInterstitial, AdConfig.amBanner, AdConfig.amNativeAdvance,
                AdConfig.amInterstitial).noneMatch(String::isEmpty));
        assertEquals("ca-app-pub-3940256099942544/3419835294", AdConfig.amAppOpen);
        assertTrue(AdConfig.fanBanner.startsWith("IMG_16_9_APP_INSTALL#"));
        // The ad configuration is stored under "Edge_TypeAds" in the ads preferences.
        waitFor(() -> adPrefs().contains("Edge_TypeAds"));

        idleFor(2500);
        // Nothing has opened at 2.5 seconds; the main screen has opened by 5 seconds of looper
        // time.
        assertNull(nextStarted());
        idleFor(2500);
        assertEquals("MainDesActivity", nextStartedName());
        assertTrue(splash.isFinishing());
    }
}
