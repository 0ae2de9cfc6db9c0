// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the ad size parcel; appOpen() gives the app-open size.
package com.google.android.gms.internal.ads;

/** An ad size handed to the app-open loader. */
public final class AdSizeParcel {

    private AdSizeParcel() {
    }

    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
