// Stand-in for the Google Mobile Ads SDK's app-open ad manager factory: b() gives an ol2.
package c.f.b.b.g.a;

import android.content.Context;

/** Makes the app-open ad manager. */
public class pk2 {

    public pk2(kk2 clientApi, Context context, ak2 adSize, String adUnitId, cb adapterCreator) {
    }

    /** Returns a new ol2; the flag is ignored. */
    public Object b(Context context, boolean flag) {
        return new ol2();
    }
}
