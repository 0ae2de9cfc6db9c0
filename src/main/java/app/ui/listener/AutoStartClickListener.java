/*
 * Opens the settings screen named by the activity's autoStartPackage and autoStartActivity, after
 * recording that the prompt was answered and closing the dialog.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.lordevel.lighting.edgelighting.activity.BaseAppActivity;

/**
 * Autostart click listener.
 */
public class AutoStartClickListener implements View.OnClickListener {

  /**
   * The base activity.
   */
  public final BaseAppActivity activity;

  /**
   * The dialog.
   */
  public final Dialog dialog;

  /**
   * Construct the click listener.
   *
   * @param activity The activity.
   * @param dialog   The dialog.
   */
  public AutoStartClickListener(BaseAppActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    try {
      // Written first, so the preference holds 1 even if the launch below fails. Any exception,
      // such as no matching activity, is swallowed silently.
      this.activity.prefs.preferences.edit().putInt("autostartup", 1).apply();
      this.dialog.dismiss();
      Intent intent = new Intent();
      intent.setComponent(
          new ComponentName(this.activity.autoStartPackage, this.activity.autoStartActivity));
      this.activity.startActivity(intent);
    } catch (Exception e) {
    }
  }

}
