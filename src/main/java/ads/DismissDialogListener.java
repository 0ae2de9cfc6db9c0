/*
 * A click listener that dismisses the dialog it was built with and does nothing else.
 */
package ads;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(AdsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
