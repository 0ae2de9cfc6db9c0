// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the wrapper of an AdListener (for NativeAdLoaderBuilder.setAdListener).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/** Holds the listener the native loader reports to. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
