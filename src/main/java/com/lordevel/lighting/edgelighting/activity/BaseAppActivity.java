/*
 * Every screen extends this, so all of them share the ad handling of AdsActivity. It adds the two
 * autostart component fields, a hook that registers the screen with the ad callbacks, and helpers
 * that set the two row drawables.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.view.View;

import ads.AdsActivity;
import ads.AdsConfig;

import com.lordevel.lighting.R;

/**
 * Base of the app's screens: the ad configuration and rating of AdsActivity, the autostart
 * target chosen by the main screen, and the shared row backgrounds.
 */
public class BaseAppActivity extends AdsActivity {

    /**
     * The maker's autostart settings screen, chosen by the main screen for the device's maker.
     */
    public String autoStartPackage;
    public String autoStartActivity;

    /**
     * Work each screen starts on a worker thread once created: it records the screen that the ad
     * callbacks act on.
     */
    public void runBackgroundWork() {
        // AdsConfig.currentActivity is one static field for all screens, so the screen that ran
        // this last is the one the ad callbacks act on.
        AdsConfig.currentActivity = this;
    }

    /**
     * Gives a home row its rounded background.
     */
    public void setLy_shape(View view) {
        view.setBackgroundResource(R.drawable.ly_shape);
    }

    /**
     * Gives a switch row its rounded background.
     */
    public void setSw_shape(View view) {
        view.setBackgroundResource(R.drawable.sw_shape);
    }
}
