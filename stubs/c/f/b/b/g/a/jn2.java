// Stand-in for the Google Mobile Ads SDK's ad request, built from in2.
package c.f.b.b.g.a;

/** An ad request; it carries nothing, since every load reports no fill. */
public class jn2 {

    public jn2(in2 builder) {
    }
}
