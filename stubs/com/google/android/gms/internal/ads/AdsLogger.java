// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the logging helper (warn, error, warnRemoteCall).
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Logs the SDK's failures. */
public final class AdsLogger {
    private static final String TAG = "Ads";

    private AdsLogger() {
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void warnRemoteCall(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
