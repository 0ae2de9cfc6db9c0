// Stand-in for the Google Mobile Ads SDK's AdListener: ad lifecycle callbacks, all empty here so
// callers override only the ones they need.
package com.google.android.gms.ads;

/** Ad events. The stand-in loaders only ever call onAdFailedToLoad(3) (no fill). */
public abstract class AdListener {

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    /** The ad opened. */
    public void onAdOpened() {
    }

    /** The ad closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }
}
