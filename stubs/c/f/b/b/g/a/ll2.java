// Stand-in for the Google Mobile Ads SDK's native ad-loader builder and the loader it builds
// (Loader, whose W0 reports no fill).
package c.f.b.b.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Collects the listeners; d4() builds the loader. */
public class ll2 {
    private rj2 adListener;

    ll2() {
    }

    /** Adds the native-ad loaded listener; never called, since nothing fills. */
    public void f5(p5 listener) throws RemoteException {
    }

    /** Sets the AdListener the built loader reports to. */
    public void y0(rj2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader with the AdListener set so far. */
    public Loader d4() throws RemoteException {
        return new Loader(adListener);
    }

    /** The built native loader. */
    public static class Loader {
        private final rj2 adListener;

        Loader(rj2 adListener) {
            this.adListener = adListener;
        }

        /** Loads: posts s(3) (no fill) on the main looper to the AdListener, if any. */
        public void W0(yj2 request) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null && adListener.a != null) {
                        adListener.a.s(3);
                    }
                }
            });
        }
    }
}
