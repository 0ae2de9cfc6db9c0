// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Never instantiated, since no
// interstitial ever loads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/** A loaded interstitial. */
public abstract class InterstitialAd {

    /** Sets the callback for the shown ad's events. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
