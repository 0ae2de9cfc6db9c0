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
import app.navigation.AppNavState;

import c.c.a.m.w.c.l;
import c.c.a.m.w.c.q;

import com.lordevel.lighting.R;

import java.io.File;

/**
 * Each row comes from AppNavState.backgroundImages, read again on every call, so the adapter must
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
        return AppNavState.backgroundImages.size();
    }

    /**
     * The id is the position, so ids do not stay with an item across inserts or removals.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Every position has its own view type, so a holder is never recycled for a different
     * position, and N images create N holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageHolder imageHolder = new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_background_image_d, parent, false));
        // The parent's id ends up as the view type, which is the position of the most recently
        // created holder.
        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);

        return imageHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // The progress bar is reset on every bind so a rebound holder starts without it showing.
        imageHolder.progressBar.setVisibility(View.GONE);

        String downloadUrl = AppNavState.backgroundImages.get(position).url;

        // a previously downloaded copy is loaded from local storage instead of the remote url
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getResources().getString(R.string.app_name) + File.separator + AppNavState.backgroundImages.get(position).fileName + ".jpeg");

        // The download button shows only when no local copy exists at that path.
        if (file.exists()) {
            imageHolder.downloadLayout.setVisibility(View.GONE);
            c.c.a.q.a_2 options = new c.c.a.q.f_2().i(R.drawable.ic_place_holder_gallery).e((int) R.drawable.ic_place_holder_gallery).l(c.c.a.m.w.g.i.b, Boolean.valueOf(true)).q(l.a, new q());
            options.A = true;
            c.c.a.b_2.d(this.context).j(file.getPath()).D(.1f).a(options).A(imageHolder.image);
        } else {
            imageHolder.downloadLayout.setVisibility(View.VISIBLE);
            c.c.a.q.a_2 options = new c.c.a.q.f_2().i(R.drawable.ic_place_holder_gallery).e((int) R.drawable.ic_place_holder_gallery).l(c.c.a.m.w.g.i.b, Boolean.valueOf(true)).q(l.a, new q());
            options.A = true;
            c.c.a.b_2.d(this.context).j(downloadUrl).D(.1f).a(options).A(imageHolder.image);
        }
        // Both listeners capture the bind-time position, which stays valid because holders are
        // never shared between positions.
        imageHolder.mainLayout.setOnClickListener(new ImageClickListener(this, position));

        imageHolder.downloadLayout.setOnClickListener(new ThemeDownloadClickListener2(this, imageHolder, position));

    }
}
