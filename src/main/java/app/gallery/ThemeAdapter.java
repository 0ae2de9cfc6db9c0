/*
 * Binds a list of border themes to grid cells. Each theme whose JPEG is not yet in the app-named
 * external folder gets a download icon, and the cell whose position matches the stored
 * selectedBorder preference is highlighted. Each bind attaches a select listener to the cell
 * background and a download listener to the icon. The canDownload flag is shared with those
 * download listeners, so only one save runs at a time.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import unsplash.model.ColorItem;
import app.lighting.edge.main.state.AppNavState;

import com.bumptech.glide.Glide;
import com.lordevel.lighting.R;

import java.io.File;
import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter {

  public Activity activity;
  public Context context;
  /**
   * Cleared by ThemeDownloadClickListener when a save starts, and set back after its delayed write
   * finishes.
   */
  public boolean canDownload = true;
  public ArrayList<ColorItem> themes;

  public ThemeAdapter(Activity activity, Context context,
      ArrayList<ColorItem> themes) {
    this.activity = activity;
    this.context = context;
    this.themes = themes;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ThemeViewHolder(
        LayoutInflater.from(context).inflate(R.layout.cell_select_theme_d, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
    ThemeViewHolder holder = (ThemeViewHolder) mHolder;
    // Every bind hides the progress bar, so a rebind while a save is pending also hides it.
    holder.progress.setVisibility(View.GONE);
    Glide.with(context).load(themes.get(position).thumbnail).into(holder.thumb);

    String root =
        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context
            .getResources().getString(R.string.app_name) + File.separator;
    File myDir = new File(root);
    // This is the same folder and name-plus-'.jpeg' file that ThemeDownloadClickListener writes
    // and ThemeSelectClickListener checks.
    File imageFile = new File(myDir, themes.get(position).name + ".jpeg");

    // Position 0 needs no file, so it never shows a download icon. The done icon is hidden in both
    // branches.
    if (imageFile.exists() || position == 0) {
      holder.doneIcon.setVisibility(View.GONE);
      holder.downloadIcon.setVisibility(View.GONE);
    } else {
      holder.downloadIcon.setVisibility(View.VISIBLE);
      holder.doneIcon.setVisibility(View.GONE);
    }

    holder.background.setOnClickListener(new ThemeSelectClickListener(this, position));

    // The preference defaults to 0, so when nothing is stored the first theme is drawn as
    // selected.
    if (AppNavState.prefs.getInt("selectedBorder", 0) == position) {
      holder.background.setBackground(
          context.getResources().getDrawable(R.drawable.ic_selected_theme_bg));
    } else {
      holder.background.setBackground(context.getResources().getDrawable(R.drawable.ic_theme_bg));
    }

    holder.downloadIcon.setOnClickListener(new ThemeDownloadClickListener(this, holder, position));
  }

  @Override
  public int getItemCount() {
    return themes.size();
  }

  public class ThemeViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout background;
    public ImageView thumb, downloadIcon, doneIcon;
    public ProgressBar progress;

    public ThemeViewHolder(View itemView) {
      super(itemView);

      background = itemView.findViewById(R.id.rl_img_bg);
      thumb = itemView.findViewById(R.id.img);

      doneIcon = itemView.findViewById(R.id.iv_done);
      downloadIcon = itemView.findViewById(R.id.iv_download);

      progress = itemView.findViewById(R.id.pb_download);
    }
  }

}
