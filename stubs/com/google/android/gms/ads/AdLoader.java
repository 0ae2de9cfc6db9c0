// Stand-in for the Google Mobile Ads SDK's AdLoader: a context and the built native loader. The
// fields stand for the SDK's private fields, which ship under obfuscated names, so context and
// loader are descriptive names.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;

/** Pairs a context with the loader built by NativeAdLoaderBuilder.build(). */
public class AdLoader {
    /**
     * The SDK's AdLoader also has a Builder and its own loadAd(AdRequest); this one has neither,
     * only these two fields.
     */
    public final Context context;
    public final NativeAdLoaderBuilder.Loader loader;

    public AdLoader(Context context, NativeAdLoaderBuilder.Loader loader) {
        this.context = context;
        this.loader = loader;
    }
}
