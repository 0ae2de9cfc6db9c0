// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: events of a shown
// interstitial or app-open ad. Never called, since no ad is ever shown.
package com.google.android.gms.ads;

/** Full-screen ad events, all empty. */
public abstract class FullScreenContentCallback {

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
