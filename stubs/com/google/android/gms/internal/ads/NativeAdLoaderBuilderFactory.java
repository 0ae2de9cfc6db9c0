// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the native ad-loader builder factory: create() gives a NativeAdLoaderBuilder.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Makes the native loader builder. */
public class NativeAdLoaderBuilderFactory {

    public NativeAdLoaderBuilderFactory(ClientFactory clientFactory, Context context,
            String adUnitId, AdapterCreator adapterCreator) {
    }

    /** Returns a new NativeAdLoaderBuilder; the flag is ignored. */
    public Object create(Context context, boolean flag) {
        return new NativeAdLoaderBuilder();
    }
}
