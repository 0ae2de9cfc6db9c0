package app.gallery;

import android.view.View;

import app.borderlight.ImageBackgroundFragment;
import app.borderlight.ImageSelectListener;
import unsplash.callback.Tagged;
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
    Tagged<Integer> holder = this.adapter.selectedHolder;
    Integer selected = position;
    // selectedHolder must be an ImageSelectListener, or this cast throws ClassCastException.
    ImageSelectListener listener = (ImageSelectListener) holder;
    ImageBackgroundFragment fragment = listener.fragment;
    // position must still be a valid index into the fragment's imagePaths list at click time.
    fragment.imagePath = fragment.imagePaths.get(selected);
    // The screen name is recorded before control passes to openActivity.
    AppNavState.target = "CropImageActivity";
    AppUtils.openActivity(listener.fragment.getActivity());
  }

}
