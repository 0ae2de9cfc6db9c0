// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the app-open ad manager factory: create() gives an AppOpenAdManager.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Makes the app-open ad manager. */
public class AppOpenAdManagerFactory {

    public AppOpenAdManagerFactory(ClientFactory clientApi, Context context, AdSizeParcel adSize,
            String adUnitId, AdapterCreator adapterCreator) {
    }

    /** Returns a new AppOpenAdManager; the flag is ignored. */
    public Object create(Context context, boolean flag) {
        return new AppOpenAdManager();
    }
}
