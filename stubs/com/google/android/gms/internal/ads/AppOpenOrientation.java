// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the app-open orientation holder.
package com.google.android.gms.internal.ads;

/** The orientation given to AppOpenAdManager.setOrientation; ignored. */
public class AppOpenOrientation {

    public AppOpenOrientation(int orientation) {
    }
}
