package app.gallery;

import android.view.View;

import app.borderlight.ImageBackgroundFragment;
import app.borderlight.ImageSelectListener;
import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;

/**
 * The click listener that will pass data.
 */
public class ImageSelectClickListener implements View.OnClickListener {

  /**
   * The adapter associated.
   */
  public final ImageSelectAdapter adapter;

  /**
   * The click position.
   */
  public final int position;

  /**
   * Construct the click listener.
   *
   * @param adapter  The adapter associated.
   * @param position The click position.
   */
  public ImageSelectClickListener(ImageSelectAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // selectedHolder must be an ImageSelectListener, or this cast throws ClassCastException.
    ImageSelectListener listener = (ImageSelectListener) this.adapter.selectedHolder;
    ImageBackgroundFragment fragment = listener.fragment;
    // position must still be a valid index into the fragment's imagePaths list at click time.
    fragment.imagePath = fragment.imagePaths.get(position);
    // The screen name is recorded before control passes to openActivity.
    AppNavState.target = "CropImageActivity";
    AppUtils.openActivity(listener.fragment.getActivity());
  }

}
