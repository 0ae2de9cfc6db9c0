// Stand-in for an internal class of the Google Mobile Ads SDK, which ships it under an obfuscated
// name (com.google.android.gms.internal.ads.zz..), so this name is descriptive, not the real one:
// the native ad-loader builder and the loader it builds (Loader, whose loadAd reports no fill).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Collects the listeners; build() builds the loader. */
public class NativeAdLoaderBuilder {
    private AdListenerWrapper adListener;

    NativeAdLoaderBuilder() {
    }

    /** Adds the native-ad loaded listener; never called, since nothing fills. */
    public void addNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener)
            throws RemoteException {
    }

    /** Sets the AdListener the built loader reports to. */
    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader with the AdListener set so far. */
    public Loader build() throws RemoteException {
        return new Loader(adListener);
    }

    /** The built native loader. */
    public static class Loader {
        private final AdListenerWrapper adListener;

        Loader(AdListenerWrapper adListener) {
            this.adListener = adListener;
        }

        /**
         * Loads: posts onAdFailedToLoad(3) (no fill) on the main looper to the AdListener, if any.
         */
        public void loadAd(AdRequestParcel request) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null && adListener.listener != null) {
                        adListener.listener.onAdFailedToLoad(3);
                    }
                }
            });
        }
    }
}
