// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Never instantiated, since no
// interstitial ever loads.
package c.f.b.b.a.c0;

import android.app.Activity;

import c.f.b.b.a.m;

/** A loaded interstitial. */
public abstract class a_2 {

    /** Sets the callback for the shown ad's events. */
    public abstract void a(m callback);

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);
}
