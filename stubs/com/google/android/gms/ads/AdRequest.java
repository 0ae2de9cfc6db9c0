// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder.
package com.google.android.gms.ads;

/** An ad request; it carries nothing, since every load reports no fill. */
public class AdRequest {

    /**
     * The builder is ignored here, while the SDK's AdRequest copies the builder's settings.
     */
    public AdRequest(Builder builder) {
    }

    /** Builder of a request. */
    public static class Builder {
    }
}
