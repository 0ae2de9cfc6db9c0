// Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener (for ll2.y0).
package c.f.b.b.g.a;

/** Holds the listener (a) the native loader reports to. */
public class rj2 {
    public final c.f.b.b.a.c_2 a;

    public rj2(c.f.b.b.a.c_2 listener) {
        this.a = listener;
    }
}
