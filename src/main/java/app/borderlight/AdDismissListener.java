/*
 * Handles a Facebook interstitial's callbacks for MainFragment. When the ad is dismissed, it maps
 * the fragment's pendingTarget to a screen name in AppNavState.target, calls
 * AppUtils.openActivity, and then loads the same ad again.
 */
package app.borderlight;

import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class AdDismissListener implements InterstitialAdListener {
    /**
     * Holds the fragment whose pendingTarget decides the screen and whose fbInterstitialAd is
     * reloaded.
     */
    public final MainFragment fragment;
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    public AdDismissListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The checks ignore case. Any other value, such as the initial empty string, opens
        // nothing, but the ad is still reloaded.
        if (fragment.pendingTarget.equalsIgnoreCase("imageView")) {
            AppNavState.target = "SelectThemeActivity";
            AppUtils.openActivity(fragment.getActivity());
        } else if (fragment.pendingTarget.equalsIgnoreCase("background")) {
            AppNavState.target = "BackgroundActivity";
            AppUtils.openActivity(fragment.getActivity());
        } else if (fragment.pendingTarget.equalsIgnoreCase("border")) {
            AppNavState.target = "EdgeLightingSettingActivity";
            AppUtils.openActivity(fragment.getActivity());
        }
        fragment.fbInterstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
