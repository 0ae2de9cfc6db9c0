// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the app-open ad manager: loadAd loads, and every load reports no fill.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/** Loads app-open ads. */
public class AppOpenAdManager {
    private AppOpenAdLoadCallbackWrapper loadCallback;

    AppOpenAdManager() {
    }

    /** Sets the orientation; ignored. */
    public void setOrientation(AppOpenOrientation orientation) throws RemoteException {
    }

    /** Sets the load callback. */
    public void setLoadCallback(AppOpenAdLoadCallbackWrapper callback) throws RemoteException {
        this.loadCallback = callback;
    }

    /**
     * Loads: posts onAdFailedToLoad(LoadAdError(3, "No fill")) on the main looper to the callback
     * set when the post runs.
     */
    public void loadAd(AdRequestParcel request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppOpenAdLoadCallbackWrapper callback = loadCallback;
                if (callback != null && callback.callback != null) {
                    callback.callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
                }
            }
        });
    }
}
