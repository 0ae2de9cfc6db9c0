// Stand-in for the Google Mobile Ads SDK's initialiser (MobileAds.initialize); it does nothing.
package c.f.b.b.g.a;

import android.content.Context;

/** The shared initialiser (f()). */
public class mn2 {
    private static final mn2 INSTANCE = new mn2();

    private mn2() {
    }

    public static mn2 f() {
        return INSTANCE;
    }

    /** Initialises: does nothing and never calls the listener. */
    public void c(Context context, String appId, c.f.b.b.a.a0.c_2 listener) {
    }
}
