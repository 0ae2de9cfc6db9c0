/*
 * Ad callbacks. Load results are only logged, and closing the ad starts the next screen and then
 * finishes AdsConfig.currentActivity, which must be set before the ad closes.
 */
package ads;

import android.util.Log;

import app.utils.AppUtils;
import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener2 extends AdListener {

    public InterstitialAdListener2() {
        super();
    }

    @Override
    public void onAdLoaded() {
        Log.e("Edge_Manage_Ads_Class", "oGoogle nAdLoaded: ");
    }

    @Override
    public void onAdClosed() {
        AppUtils.startNextScreen(AdsConfig.currentActivity);
        AppUtils.finishScreen(AdsConfig.currentActivity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Edge_Manage_Ads_Class","google onAdFailedToLoad: "+errorCode);
    }

}
