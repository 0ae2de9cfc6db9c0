package app.gallery;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.borderlight.PhotoSelectListener;
import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.activity.CropImageActivity;

import java.io.File;

/**
 * Add click support on grid item.
 */
public class ImageClickListener implements View.OnClickListener {

  /**
   * The adapter associated with that listener.
   */
  public final ImageBackgroundAdapter adapter;

  /**
   * The position of the item.
   */
  public final int position;

  /**
   * Construct the click listener.
   *
   * @param adapter  The adapter associated with that listener.
   * @param position The position of the element.
   */
  public ImageClickListener(ImageBackgroundAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    String root =
        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + adapter
            .context
            .getResources().getString(R.string.app_name) + File.separator;
    File myDir = new File(root);
    // position must be a valid index into AppNavState.displayedPhotos.
    File imageFile = new File(
        myDir, AppNavState.displayedPhotos.get(position).id
            + ".jpeg");

    // Only images already saved open the crop screen; a missing file makes the click do nothing.
    if (imageFile.exists()) {
      try {
        String path = imageFile.getPath();
        // pathMap must be a PhotoSelectListener. A wrong type throws ClassCastException, and the
        // catch below only prints it.
        PhotoSelectListener listener = (PhotoSelectListener) this.adapter.pathMap;
        Intent intent = new Intent(listener.fragment.getActivity(), CropImageActivity.class);
        // The key "background" must match the key the crop screen reads.
        intent.putExtra("background", path);
        listener.fragment.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

}
