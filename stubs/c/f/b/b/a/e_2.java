// Stand-in for the Google Mobile Ads SDK's AdLoader: a context (a) and the built native loader (b).
package c.f.b.b.a;

import android.content.Context;

import c.f.b.b.g.a.ll2;

/** Pairs a context with the loader built by ll2.d4(). */
public class e_2 {
    public final Context a;
    public final ll2.Loader b;

    public e_2(Context context, ll2.Loader loader) {
        this.a = context;
        this.b = loader;
    }
}
