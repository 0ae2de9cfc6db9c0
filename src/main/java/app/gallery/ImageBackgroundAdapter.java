/*
 * Binds a grid of photos from AppNavState.displayedPhotos, loading each cell with Glide either
 * from a local file named by the photo id or from the photo's thumbnail URL. Cells whose file is
 * missing show a download layout. Each bind attaches an ImageClickListener and a
 * ThemeDownloadClickListener2 that carry this adapter and the row position, so clicks act on the
 * row by index.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import unsplash.callback.Callback;
import app.lighting.edge.main.state.AppNavState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import com.lordevel.lighting.R;

import java.io.File;

/**
 * Each row comes from AppNavState.displayedPhotos, read again on every call, so the adapter must
 * be notified whenever that shared list changes.
 */
public class ImageBackgroundAdapter extends RecyclerView.Adapter {
    public Context context;
    public Activity activity;
    public boolean enabled = true;

    public Callback<Integer, String> pathMap;
    public String folderName;

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ImageView image;
        public LinearLayout mainLayout;
        public RelativeLayout downloadLayout;

        public ImageHolder(View view) {
            super(view);
            this.downloadLayout = view.findViewById(R.id.rl_img_down);
            this.image = view.findViewById(R.id.img);
            this.mainLayout = view.findViewById(R.id.ly_main);
            this.progressBar = view.findViewById(R.id.down_progress);
        }
    }

    public ImageBackgroundAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return AppNavState.displayedPhotos.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only for the same position,
        // and onCreateViewHolder receives the position as viewType.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageHolder imageHolder = new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_background_image_d, parent, false));
        // This sets the id of the RecyclerView itself, not the new cell, to the view type, that is
        // the position being created; each call overwrites the previous id.
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);

        return imageHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // The progress bar starts hidden on every bind, including for a recycled holder.
        imageHolder.progressBar.setVisibility(View.GONE);

        String downloadUrl = AppNavState.displayedPhotos.get(position).thumbUrl;

        // a previously downloaded copy is loaded from local storage instead of the remote url
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getResources().getString(R.string.app_name) + File.separator + AppNavState.displayedPhotos.get(position).id + ".jpeg");

        if (file.exists()) {
            imageHolder.downloadLayout.setVisibility(View.GONE);
            // Both branches use the same options; thumbnail(.1f) first loads a version at a tenth
            // of the target size while the full image loads.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder_gallery).error(R.drawable.ic_place_holder_gallery).set(GifOptions.DISABLE_ANIMATION, true).fitCenter();
            Glide.with(this.context).load(file.getPath()).thumbnail(.1f).apply(options).into(imageHolder.image);
        } else {
            imageHolder.downloadLayout.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_place_holder_gallery).error(R.drawable.ic_place_holder_gallery).set(GifOptions.DISABLE_ANIMATION, true).fitCenter();
            Glide.with(this.context).load(downloadUrl).thumbnail(.1f).apply(options).into(imageHolder.image);
        }
        // Listeners get the position from bind time, not a position looked up at click time, so
        // they keep that index.
        imageHolder.mainLayout.setOnClickListener(new ImageClickListener(this, position));

        imageHolder.downloadLayout.setOnClickListener(new ThemeDownloadClickListener2(this, imageHolder, position));

    }
}
