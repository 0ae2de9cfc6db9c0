package app.ui.listener;

import android.view.View;

import com.lordevel.lighting.edgelighting.activity.PrivacyPolicyActivity;

/**
 * The back action performer listener.
 */
public class PrivacyBackClickListener implements View.OnClickListener {

  /**
   * The activity.
   */
  public final PrivacyPolicyActivity activity;

  /**
   * The constructor of the listener.
   *
   * @param activity The activity to use.
   */
  public PrivacyBackClickListener(PrivacyPolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Takes the same path as the system back key, so any onBackPressed override in the activity
    // also applies to this button.
    this.activity.onBackPressed();
  }

}
