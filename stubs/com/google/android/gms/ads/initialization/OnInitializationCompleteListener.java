// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener. Never called, since
// initialising does nothing.
package com.google.android.gms.ads.initialization;

/** Told when the SDK finished initialising. */
public interface OnInitializationCompleteListener {
    /**
     * This takes an Object, where the SDK passes an InitializationStatus.
     */
    void onInitializationComplete(Object initializationStatus);
}
