// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty view whose loads report no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner that never shows an ad. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit id are ignored here; the SDK's AdView keeps both and requires them before
     * loadAd, which in this stub checks neither.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Ends the banner: a load result still pending reaches no listener. */
    public void destroy() {
        this.adListener = null;
    }

    /**
     * Loads a request: posts onAdFailedToLoad(3) (no fill) on the main looper to the listener set
     * when the post runs, so a listener set just after this call still hears it.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }
}
