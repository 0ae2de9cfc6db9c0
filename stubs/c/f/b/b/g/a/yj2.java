// Stand-in for the Google Mobile Ads SDK's ad request parcel, made by a(context, request).
package c.f.b.b.g.a;

import android.content.Context;

/** A request as the loaders take it. */
public final class yj2 {

    private yj2() {
    }

    public static yj2 a(Context context, jn2 request) {
        return new yj2();
    }
}
