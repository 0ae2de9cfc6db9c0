// Stand-in for the Google Mobile Ads SDK's app-open ad manager: G2 loads, and every load reports
// no fill.
package c.f.b.b.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Loads app-open ads. */
public class ol2 {
    private xf2 loadCallback;

    ol2() {
    }

    /** Sets the orientation; ignored. */
    public void A3(fk2 orientation) throws RemoteException {
    }

    /** Sets the load callback. */
    public void t3(xf2 callback) throws RemoteException {
        this.loadCallback = callback;
    }

    /**
     * Loads: posts a(o(3, "No fill")) on the main looper to the callback set when the post runs.
     */
    public void G2(yj2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                xf2 callback = loadCallback;
                if (callback != null && callback.a != null) {
                    callback.a.a(new c.f.b.b.a.o(3, "No fill"));
                }
            }
        });
    }
}
