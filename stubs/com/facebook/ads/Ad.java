// Stand-in for Facebook Audience Network's Ad: the ad a listener's callbacks are about.
package com.facebook.ads;

/** An ad (AdView, InterstitialAd or NativeAd). */
public interface Ad {
}
