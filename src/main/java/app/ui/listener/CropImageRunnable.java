package app.ui.listener;

import android.graphics.Bitmap;
import android.util.Log;

import app.lighting.edge.main.state.AppNavState;
import app.lighting.edge.main.state.ImageSaver;

import com.lordevel.lighting.edgelighting.activity.CropImageActivity;

import java.io.IOException;

/**
 * English: the runnable that crop the image in a background thread.
 * Français : la tâche à exécuter de la tâche de découpage d'image à exécuter dans un autre thread.
 */
public class CropImageRunnable implements Runnable {

  /**
   * English: the outer class.
   * Français : Instance de la classe externe.
   */
  public final CropImageActivity.CropClickListener outer;


  /**
   * Create the new runnable that correspond to the specified outer method. This method must be
   * called with any instance of the outer class and it will work with the attributes associated
   * with that instance.
   *
   * @param outer The instance of the method that called the runnable.
   */
  public CropImageRunnable(CropImageActivity.CropClickListener outer) {
    this.outer = outer;
  }

  public void run() {
    Bitmap croppedImage = outer.activity.cropImageView.getCroppedImage();
    Log.e("CropImageActivity", "onClick: " + croppedImage);
    try {
      new ImageSaver().save(croppedImage, outer.activity);
      // The image flag is set only after save returns without an IOException; a failed save leaves
      // the flag as it was.
      AppNavState.prefs.edit().putBoolean("aspi.borderlight.enableimage", true).apply();
    } catch (IOException e) {
      // The failure is only printed, and the caller gets no signal.
      e.printStackTrace();
    }
  }

}
