// Stand-in for the Google Mobile Ads SDK's interstitial load callback wrapper: holds the
// callback (a).
package c.f.b.b.g.a;

/** Wraps an interstitial load callback for j8's N5; the loader is ignored. */
public class qj2<T> {
    public final c.f.b.b.a.c0.b_2 a;

    public qj2(c.f.b.b.a.c0.b_2 callback, T loader) {
        this.a = callback;
    }
}
