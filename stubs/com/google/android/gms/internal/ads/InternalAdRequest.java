// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the internal ad request, built from InternalAdRequestBuilder.
package com.google.android.gms.internal.ads;

/** An ad request; it carries nothing, since every load reports no fill. */
public class InternalAdRequest {

    public InternalAdRequest(InternalAdRequestBuilder builder) {
    }
}
