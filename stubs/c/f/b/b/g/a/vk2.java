// Stand-in for the Google Mobile Ads SDK's holder of the shared client factory (a.c).
package c.f.b.b.g.a;

/** The shared instance (a) and its client factory (c). */
public class vk2 {
    public static final vk2 a = new vk2();

    public final kk2 c = new kk2();

    private vk2() {
    }
}
