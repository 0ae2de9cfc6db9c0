/*
 * Handles a tap on a theme's download icon by capturing the cell as an image rather than fetching
 * anything. It renders the cell background into a bitmap, trims it to its non-transparent pixels,
 * and three seconds later writes it as a JPEG named after the theme. The adapter's canDownload
 * flag blocks a second capture until the write finishes. ThemeAdapter later finds the file and
 * stops offering the icon.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.utils.AppUtils;

import com.lordevel.lighting.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Theme download action listener.
 */
public class ThemeDownloadClickListener implements View.OnClickListener {

  /**
   * The adapter.
   */
  public final ThemeAdapter adapter;

  /**
   * The holder.
   */
  public final ThemeAdapter.ThemeViewHolder holder;

  /**
   * The position.
   */
  public final int position;

  /**
   * Construct the listener.
   *
   * @param adapter  The adapter.
   * @param holder   The holder.
   * @param position The position.
   */
  public ThemeDownloadClickListener(ThemeAdapter adapter, ThemeAdapter.ThemeViewHolder holder,
      int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (!AppUtils.isNetworkAvailable(adapter.activity)) {
      Toast.makeText(adapter.context, "No Internet Connection!!!", Toast.LENGTH_SHORT)
          .show();
    } else if (adapter.canDownload) {

      // Cleared before any work, so a second tap falls to the 'Please wait' branch until run()
      // sets it back.
      adapter.canDownload = false;

      holder.progress.setVisibility(View.VISIBLE);
      holder.downloadIcon.setVisibility(View.GONE);

      View background = holder.background;
      Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(),
          Bitmap.Config.ARGB_8888);
      background.draw(new Canvas(bitmap));

      // Bounds of the pixels that are not fully transparent.
      int left = bitmap.getWidth();
      int top = bitmap.getHeight();
      int right = -1;
      int bottom = -1;
      for (int y = 0; y < bitmap.getHeight(); y++) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
          // The top byte of the ARGB pixel is alpha, and any value above 0 counts as visible.
          if ((bitmap.getPixel(x, y) >> 24 & 0xff) > 0) {
            if (x < left) {
              left = x;
            }
            if (x > right) {
              right = x;
            }
            if (y < top) {
              top = y;
            }
            if (y > bottom) {
              bottom = y;
            }
          }
        }
      }
      // Width and height are inclusive spans: visible pixels from x 10 to 89 and y 5 to 44 give an
      // 80 by 40 crop at (10, 5). With no visible pixel the bounds stay inverted and this is null,
      // so compress throws inside the try below and the catch path runs.
      final Bitmap finalBitmap = right >= left && bottom >= top
          ? Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1) : null;

      new Handler().postDelayed(new Runnable() {
        public void run() {

          String root =
              Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + adapter.context
                  .getResources().getString(R.string.app_name);
          File myDir = new File(root);
          myDir.mkdirs();

          try (FileOutputStream out = new FileOutputStream(new File(myDir,
              adapter.themes.get(position).name + ".jpeg"))) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
          } catch (Exception e) {
            e.printStackTrace();
            // Nothing was saved, so the download icon comes back for another try.
            holder.downloadIcon.setVisibility(View.VISIBLE);
          }
          // Runs whether or not the write succeeded, so the next tap can start another capture.
          adapter.canDownload = true;
          holder.progress.setVisibility(View.GONE);
        }
      }, 3000);

    } else {
      Toast.makeText(adapter.context, "Please wait..", Toast.LENGTH_SHORT)
          .show();
    }
  }

}
