// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the ad request parcel, made by create(context, request).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A request as the loaders take it. */
public final class AdRequestParcel {

    private AdRequestParcel() {
    }

    public static AdRequestParcel create(Context context, InternalAdRequest request) {
        return new AdRequestParcel();
    }
}
