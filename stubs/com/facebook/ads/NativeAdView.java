// Stand-in for Facebook Audience Network's NativeAdView: render() gives an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Renders native ads. */
public final class NativeAdView {

    private NativeAdView() {
    }

    /** Returns an empty view; no native ad ever loads, so there is nothing to draw. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }

    /** Template heights. */
    public enum Type {
        /**
         * There is only one height here; the SDK also offers HEIGHT_400.
         */
        HEIGHT_300
    }
}
