// Stand-in for the Google Mobile Ads SDK's logging helper.
package c.f.b.b.d;

import android.util.Log;

/** Logs the SDK's failures. */
public final class k {
    private static final String TAG = "Ads";

    private k() {
    }

    public static void X1(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void T1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void c2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
