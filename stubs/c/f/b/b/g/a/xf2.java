// Stand-in for the Google Mobile Ads SDK's app-open load callback wrapper: holds the callback (a).
package c.f.b.b.g.a;

/** Wraps an app-open load callback for ol2.t3; the ad unit id is ignored. */
public class xf2 {
    public final c.f.b.b.a.v.a_2.a_3 a;

    public xf2(c.f.b.b.a.v.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
    }
}
