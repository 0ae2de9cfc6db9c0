package app.gallery;

import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;

import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.activity.SelectThemeActivity;

import java.io.File;

/**
 * English: handle clicks on preview icon.
 * Français : gère le clic sur l'apercu de la disposition.
 */
public class ThemeSelectClickListener implements View.OnClickListener {

  /**
   * English: the adapter.
   * Français : l'adaptateur.
   */
  public final ThemeAdapter adapter;

  /**
   * English: the selected position.
   * Français : la position de l'élément sélectionné.
   */
  public final int position;

  /**
   * Construct a new listener for clicks.
   *
   * @param adapter  The adapter that must update when a element is clicked.
   * @param position The position of the selection.
   */
  public ThemeSelectClickListener(ThemeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {

    // The path must match the one the download listener writes to: external storage, then an
    // app-name folder, then the theme name plus ".jpeg".
    String root = Environment.getExternalStorageDirectory().getAbsolutePath() +
        File.separator + adapter.context
        .getResources().getString(R.string.app_name) + File.separator;
    File myDir = new File(root);
    File imageFile = new File(myDir, adapter.themes.get(position).name
        + ".jpeg");

    // Theme 0 needs no file. Other themes can be selected only once their image exists; otherwise
    // the click does nothing.
    if (position == 0 || imageFile.exists()) {
      SharedPreferences.Editor prefsEditor = AppNavState.prefs.edit();
      // ThemeAdapter compares this saved index to mark the selected cell.
      prefsEditor.putInt("selectedBorder",
          position).apply();
      adapter.notifyDataSetChanged();
      // adapter.activity must be a SelectThemeActivity, or this cast throws.
      SelectThemeActivity activity = (SelectThemeActivity) adapter.activity;
      AppNavState.target = "ThemePreviewActivity";
      AppUtils.openActivity(activity);
    }
  }

}
