// Stand-in for the Google Mobile Ads SDK's wrapper of a native-ad loaded listener (for ll2.f5).
package c.f.b.b.g.a;

/** Wraps the listener; it is never called, since no native ad loads. */
public class p5 {

    public p5(c.f.b.b.a.x.k.a_2 listener) {
    }
}
