// Stand-in for the Google Mobile Ads SDK's AdSize: only the standard banner constant (a).
package c.f.b.b.a;

/** A banner size. */
public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
