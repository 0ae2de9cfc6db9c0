// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: events of a shown
// interstitial or app-open ad. Never called, since no ad is ever shown.
package c.f.b.b.a;

/** Full-screen ad events, all empty. */
public abstract class m {

    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
