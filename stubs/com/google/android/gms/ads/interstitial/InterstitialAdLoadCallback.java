// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback:
// onAdFailedToLoad(LoadAdError) on failure, onAdLoaded(ad) on success (never called).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Result of an interstitial load. */
public abstract class InterstitialAdLoadCallback {

    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError loadError) {
    }

    /** The load succeeded with the given ad (an InterstitialAd). */
    public void onAdLoaded(Object ad) {
    }
}
