// Stand-in for the Google Mobile Ads SDK's AdSize: only the standard banner constant (BANNER).
package com.google.android.gms.ads;

/** A banner size. */
public final class AdSize {
    /**
     * This BANNER has no width or height, while the SDK's BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
