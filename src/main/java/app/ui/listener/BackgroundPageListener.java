/*
 * Sets the gallery, Unsplash and color tab icons from the ViewPager's scroll position. On the
 * color page it syncs the ColorBackgroundFragment switch and overlay with the stored enableimage
 * preference. It writes to static views on ColorBackgroundFragment, so those views must exist
 * before page 2 is scrolled to.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.borderlight.ColorBackgroundFragment;
import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.activity.BackgroundCustomAppActivity;

/**
 * The page listener that updates the tab icons while the pages are scrolled.
 */
public class BackgroundPageListener implements ViewPager.OnPageChangeListener {

  /**
   * The change background activity instance that holds all necessary data to use.
   */
  public final BackgroundCustomAppActivity activity;

  /**
   * Construct the listener linked to the specified activity.
   *
   * @param activity The activity linked to that listener.
   */
  public BackgroundPageListener(BackgroundCustomAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Runs on every scroll frame with the index of the leftmost visible page, so the icons switch
    // once that page changes, for example after a swipe from 1 to 2 settles.
    if (position == 1) {
      this.activity.unsplashTabButton.setImageResource(R.drawable.ic_unsplash_select);
      this.activity.imageTabButton.setImageResource(R.drawable.ic_gallery);
    } else if (position == 0) {
      this.activity.unsplashTabButton.setImageResource(R.drawable.ic_unsplash);
      this.activity.imageTabButton.setImageResource(R.drawable.ic_gallery_select);
    } else {
      // Pages other than 0 to 2 leave the icons untouched and return.
      if (position == 2) {
        this.activity.unsplashTabButton.setImageResource(R.drawable.ic_unsplash);
        this.activity.imageTabButton.setImageResource(R.drawable.ic_gallery);
        this.activity.colorTabButton.setImageResource(R.drawable.ic_color_select);

        // Writes back the value it just read, so the stored flag keeps its state. False shows the
        // overlay and checks the switch; true hides the overlay and unchecks the switch.
        if (AppNavState.prefs.getBoolean("aspi.borderlight.enableimage", false)) {
          Log.e("ChangeBackgroundActivit", "onCreateView: Visible");
          ColorBackgroundFragment.disableSwitch.setChecked(false);
          ColorBackgroundFragment.disableLayout.setVisibility(View.GONE);

          AppNavState.prefs.edit().putBoolean("aspi.borderlight.enableimage", true).apply();
        } else {
          Log.e("ChangeBackgroundActivit", "onCreateView: Invisible");
          ColorBackgroundFragment.disableSwitch.setChecked(true);
          ColorBackgroundFragment.disableLayout.setVisibility(View.VISIBLE);
          ColorBackgroundFragment.disableLayout.setFocusable(true);
          ColorBackgroundFragment.disableLayout.setClickable(true);

          AppNavState.prefs.edit().putBoolean("aspi.borderlight.enableimage", false).apply();
        }
      }
      return;
    }

    // Reached only for pages 0 and 1, which both show the color icon unselected.
    activity.colorTabButton.setImageResource(R.drawable.ic_color);
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

}
