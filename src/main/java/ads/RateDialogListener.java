/*
 * Does the same as RateAppListener: it opens the rating flow for the popup ad's appId and then
 * dismisses the dialog it holds.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import app.utils.AppUtils;

public class RateDialogListener implements View.OnClickListener {

    public final AdsActivity activity;
    public final PopupAd popupAd;
    public final Dialog dialog;

    public RateDialogListener(AdsActivity activity, PopupAd popupAd, Dialog dialog) {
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
