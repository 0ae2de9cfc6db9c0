// Stand-in for the Google Mobile Ads SDK's interstitial loader: its remote part (b) loads, and
// every load reports no fill.
package c.f.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Loads interstitials for one ad unit. */
public class j8 {
    public final Loader b = new Loader();

    public j8(Context context, String adUnitId) {
    }

    /** The part that takes load requests. */
    public static class Loader {

        Loader() {
        }

        /** Loads: posts a(o(3, "No fill")) on the main looper to the wrapped callback. */
        public void N5(yj2 request, final qj2<?> callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null && callback.a != null) {
                        callback.a.a(new c.f.b.b.a.o(3, "No fill"));
                    }
                }
            });
        }
    }
}
