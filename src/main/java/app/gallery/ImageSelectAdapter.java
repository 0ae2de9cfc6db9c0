package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import unsplash.callback.Tagged;

import com.bumptech.glide.Glide;

import com.lordevel.lighting.R;

import java.util.ArrayList;

/**
 * The image select adapter.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter {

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
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ImageViewHolder(
        LayoutInflater.from(context).inflate(R.layout.cell_image_select_d, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
    ImageViewHolder holder = (ImageViewHolder) holder1;
    Glide.with(context).load(paths.get(position)).
        into(holder.thumb);

    // Each bind creates a new listener that captures the position at bind time. If items move
    // without a rebind, the click uses the old position.
    holder.thumb.setOnClickListener(new ImageSelectClickListener(this, position));

  }

  @Override
  public int getItemCount() {
    return paths.size();
  }

  /**
   * The class that define the view holder.
   */
  public class ImageViewHolder extends RecyclerView.ViewHolder {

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
