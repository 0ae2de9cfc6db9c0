// Stand-in for Facebook Audience Network's AdListener: load and interaction callbacks.
package com.facebook.ads;

/** Ad events. The stand-in loads only ever call onError (no fill). */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
