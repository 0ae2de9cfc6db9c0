// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialising does nothing.
package com.facebook.ads;

import android.content.Context;

/** SDK entry point. */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
