// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder (a_2).
package c.f.b.b.a;

/** An ad request; it carries nothing, since every load reports no fill. */
public class f_2 {

    public f_2(a_2 builder) {
    }

    /** Builder of a request. */
    public static class a_2 {
    }
}
