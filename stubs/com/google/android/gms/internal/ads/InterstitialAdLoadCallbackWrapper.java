// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the interstitial load callback wrapper: holds the callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Wraps an interstitial load callback for InterstitialAdLoader's loadAd; the loader is ignored. */
public class InterstitialAdLoadCallbackWrapper<T> {
    public final InterstitialAdLoadCallback callback;

    public InterstitialAdLoadCallbackWrapper(InterstitialAdLoadCallback callback, T loader) {
        this.callback = callback;
    }
}
