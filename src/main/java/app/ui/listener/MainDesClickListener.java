package app.ui.listener;

import android.view.Gravity;
import android.view.View;

import com.lordevel.lighting.edgelighting.activity.MainDesActivity;

/**
 * Open drawer click listener.
 */
public class MainDesClickListener implements View.OnClickListener {

  /**
   * The activity.
   */
  public final MainDesActivity activity;

  /**
   * Create the listener.
   *
   * @param activity The activity.
   */
  public MainDesClickListener(MainDesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Gravity.END follows layout direction: the right edge in left-to-right layouts and the left
    // edge in right-to-left ones.
    this.activity.drawerLayout.openDrawer(Gravity.END);
  }

}
