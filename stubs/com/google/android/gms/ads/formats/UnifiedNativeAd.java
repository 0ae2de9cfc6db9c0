// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd and its loaded listener
// (OnUnifiedNativeAdLoadedListener). Never instantiated, since no native ad ever loads.
package com.google.android.gms.ads.formats;

/** A loaded native ad: the texts a template shows. */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    /** Told when a native ad loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
