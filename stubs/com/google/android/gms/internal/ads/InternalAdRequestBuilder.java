// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the internal ad request builder: test device ids (testDevices).
package com.google.android.gms.internal.ads;

import java.util.HashSet;

/** Collects request settings for InternalAdRequest. */
public class InternalAdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
