// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the interstitial loader: its remote part (remoteLoader) loads, and every load reports no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/** Loads interstitials for one ad unit. */
public class InterstitialAdLoader {
    public final Loader remoteLoader = new Loader();

    public InterstitialAdLoader(Context context, String adUnitId) {
    }

    /** The part that takes load requests. */
    public static class Loader {

        Loader() {
        }

        /**
         * Loads: posts onAdFailedToLoad(LoadAdError(3, "No fill")) on the main looper to the
         * wrapped callback.
         */
        public void loadAd(AdRequestParcel request,
                final InterstitialAdLoadCallbackWrapper<?> callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null && callback.callback != null) {
                        callback.callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
                    }
                }
            });
        }
    }
}
