// Stand-in for Facebook Audience Network's AdSize: only the 50dp banner constant.
package com.facebook.ads;

/** A banner size. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
