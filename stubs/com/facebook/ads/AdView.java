// Stand-in for Facebook Audience Network's banner AdView: an empty view whose loads report no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner that never shows an ad. */
public class AdView extends FrameLayout implements Ad {
    private AdListener adListener;

    /**
     * The placement id and size are dropped here, whereas the SDK requests an ad for that
     * placement and size.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** Loads: posts onError(this, 1001 "No fill") on the main looper to the config's listener. */
    public void loadAd(AdViewLoadConfig config) {
        adListener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onError(AdView.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    /** Ends the banner: a load result still pending reaches no listener. */
    public void destroy() {
        adListener = null;
    }

    /** Builds an AdViewLoadConfig. */
    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    /** Load settings: the listener. */
    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
