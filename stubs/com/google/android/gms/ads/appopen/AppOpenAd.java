// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its load callback (AppOpenAdLoadCallback).
// Never instantiated, since no app-open ad ever loads.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A loaded app-open ad. */
public abstract class AppOpenAd {

    /** Sets the callback for the shown ad's events. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);

    /**
     * Result of an app-open load: onAdFailedToLoad(LoadAdError) on failure, onAdLoaded(ad) on
     * success (never called).
     */
    public abstract static class AppOpenAdLoadCallback {

        /** The load failed. */
        public void onAdFailedToLoad(LoadAdError loadError) {
        }

        /** The load succeeded with the given ad (an AppOpenAd). */
        public void onAdLoaded(Object ad) {
        }
    }
}
