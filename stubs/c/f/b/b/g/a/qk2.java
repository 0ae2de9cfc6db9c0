// Stand-in for the Google Mobile Ads SDK's native ad-loader builder factory: b() gives an ll2.
package c.f.b.b.g.a;

import android.content.Context;

/** Makes the native loader builder. */
public class qk2 {

    public qk2(kk2 clientFactory, Context context, String adUnitId, cb adapterCreator) {
    }

    /** Returns a new ll2; the flag is ignored. */
    public Object b(Context context, boolean flag) {
        return new ll2();
    }
}
