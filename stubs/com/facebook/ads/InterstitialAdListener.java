// Stand-in for Facebook Audience Network's InterstitialAdListener: AdListener plus shown/dismissed.
package com.facebook.ads;

/** Interstitial events. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
