/*
 * Covers three small screens. The exit screen opens the store page, starts the main screen without
 * finishing, or finishes on exit. The about screen shows the version and opens the privacy policy
 * exactly once. The privacy screen loads the bundled HTML asset into its WebView and finishes on
 * back. nextStarted and nextStartedName read the launched intents in order, so each check sees the
 * launch caused by the click just before it.
 */
package com.lordevel.lighting.edgelighting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordevel.lighting.R;

import org.junit.Test;

import testing.AppTest;

public class ExitAboutPrivacyTest extends AppTest {

    @Test
    public void exitScreenRatesContinuesOrCloses() {
        ExitActivity exit = start(ExitActivity.class);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.img_square).getVisibility());
        exit.rateButton.performClick();
        assertEquals("market://details?id=com.lordevel.lighting", nextStarted().getDataString());
        // Continue starts the main screen but keeps this screen alive; only exit finishes it.
        exit.continueButton.performClick();
        assertEquals("MainDesActivity", nextStartedName());
        assertFalse(exit.isFinishing());
        exit.exitButton.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePolicyOnce() {
        start(MainDesActivity.class);
        // The main screen is started first, and the intent it launches is drained so the about
        // screen's checks see only their own launches.
        nextStarted();
        AboutUsAppActivity about = start(AboutUsAppActivity.class);
        assertEquals("Version 1.0", about.versionText.getText().toString());
        about.policiesLayout.performClick();
        idle();
        assertEquals("PrivacyPolicyActivity", nextStartedName());
        // A null next intent proves the policy click launched one screen and not two.
        assertNull(nextStarted());
        about.backButton.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsTheBundledPageAndGoesBack() {
        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class);
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("file:///android_asset/privacyPolicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        privacy.backButton.performClick();
        assertTrue(privacy.isFinishing());
    }
}
