/*
 * Fades the crop view with the seek bar and stores the value, and flags a showconfighelp
 * preference while the thumb is held.
 */
package app.ui.listener;

import android.widget.SeekBar;

import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.edgelighting.activity.CropImageActivity;

/**
 * Change the visibility of the image being cropped.
 */
public class BorderAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

  /**
   * The associated activity.
   */
  public final CropImageActivity activity;

  /**
   * Construct the listener.
   *
   * @param activity The associated activity.
   */
  public BorderAlphaSeekListener(CropImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress is read as a percentage, so 40 gives alpha 0.4. The value is saved on every change,
    // not just on release.
    activity.cropImageView.setAlpha((float) progress / 100);
    AppNavState.prefs.edit().putInt("aspi.borderlight.imagevisibilityunlocked", progress).apply();
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // Set true on touch down and false on release, so it is true only during a drag.
    AppNavState.prefs.edit().putBoolean("aspi.borderlight.showconfighelp", true).apply();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    AppNavState.prefs.edit().putBoolean("aspi.borderlight.showconfighelp", false).apply();
  }

}
