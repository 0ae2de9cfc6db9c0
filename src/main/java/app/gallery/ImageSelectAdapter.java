package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import unsplash.callback.Tagged;

import com.lordevel.lighting.R;

import java.util.ArrayList;

/**
 * The image select adapter.
 */
public class ImageSelectAdapter extends RecyclerView.d_2 {

  /**
   * The image paths.
   */
  public ArrayList<String> paths;

  /**
   * The context.
   */
  public Context context;

  /**
   * A holder for the user chosen image.
   */
  public Tagged<Integer> selectedHolder;

  /**
   * The image select adapter constructor.
   *
   * @param activity The associated activity.
   * @param context  The current context.
   * @param paths    The image paths.
   */
  public ImageSelectAdapter(Activity activity, Context context, ArrayList<String> paths) {
    // The list is stored, not copied, so changes made by the caller affect later binds.
    this.paths = paths;
    this.context = context;
  }

  @Override
  public RecyclerView.z e(ViewGroup parent, int viewType) {
    return new ImageViewHolder(
        LayoutInflater.from(context).inflate(R.layout.cell_image_select_d, parent, false));
  }

  @Override
  public void d(RecyclerView.z holder1, final int position) {
    ImageViewHolder holder = (ImageViewHolder) holder1;
    c.c.a.b_2.d(context).j(paths.get(position)).
        A(holder.thumb);

    // Each bind creates a new listener that captures the position at bind time. If items move
    // without a rebind, the click uses the old position.
    holder.thumb.setOnClickListener(new ImageSelectClickListener(this, position));

  }

  @Override
  public int a() {
    return paths.size();
  }

  /**
   * The class that define the view holder.
   */
  public class ImageViewHolder extends RecyclerView.z {

    /**
     * The holder image.
     */
    public ImageView thumb;

    /**
     * The image view holder.
     *
     * @param itemView The item view to use.
     */
    public ImageViewHolder(View itemView) {
      super(itemView);
      // cell_image_select_d must contain img_thumb, or thumb is null and binding fails.
      thumb = itemView.findViewById(R.id.img_thumb);

    }
  }

}
