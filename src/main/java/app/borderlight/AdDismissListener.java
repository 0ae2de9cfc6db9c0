package app.borderlight;

import app.borderlight.core.main.state.AppNavState;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook counterpart of the AdMob dismiss callback in MainFragment; it navigates to
 * pendingTarget once the interstitial closes.
 */
public class AdDismissListener implements InterstitialAdListener {
    public final MainFragment fragment;
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    public AdDismissListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Same mapping as the AdMob callback; values must match onClick's pendingTarget strings.
        if (fragment.pendingTarget.equalsIgnoreCase("imageView")) {
            AppNavState.target = "SelectThemeActivity";
            b.u.a_2.Q(fragment.g());
        } else if (fragment.pendingTarget.equalsIgnoreCase("background")) {
            AppNavState.target = "BackgroundActivity";
            b.u.a_2.Q(fragment.g());
        } else if (fragment.pendingTarget.equalsIgnoreCase("border")) {
            AppNavState.target = "EdgeLightingSettingActivity";
            b.u.a_2.Q(fragment.g());
        }
        // Reloads so a later click finds isAdLoaded true. Until then onClick navigates directly.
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
