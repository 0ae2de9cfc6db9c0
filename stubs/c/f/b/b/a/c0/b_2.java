// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: a(o) on failure, b(ad) on
// success (never called).
package c.f.b.b.a.c0;

import c.f.b.b.a.o;

/** Result of an interstitial load. */
public abstract class b_2 {

    /** The load failed. */
    public void a(o loadError) {
    }

    /** The load succeeded with the given ad (a c.f.b.b.a.c0.a_2). */
    public void b(Object ad) {
    }
}
