/*
 * A click listener that opens the rating flow for the popup ad's appId, not for this app's
 * package, and then dismisses its dialog.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import app.utils.AppUtils;

public class RateAppListener implements View.OnClickListener {

    public final AdsActivity activity;
    public final PopupAd popupAd;
    public final Dialog dialog;

    public RateAppListener(AdsActivity activity, PopupAd popupAd, Dialog dialog) {
        this.activity = activity;
        this.popupAd = popupAd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.rateApp(activity, popupAd.appId);
        dialog.dismiss();
    }
}
