package app.gallery;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;

import com.lordevel.lighting.R;

import java.io.File;

/**
 * Listener for the image download click.
 */
public class ThemeDownloadClickListener2 implements View.OnClickListener {

  /**
   * The associated adapter.
   */
  public final ImageBackgroundAdapter adapter;

  /**
   * The current holder.
   */
  public final ImageBackgroundAdapter.ImageHolder holder;

  /**
   * The position currently associated.
   */
  public final int position;

  /**
   * Construct the listener for the image download click.
   *
   * @param adapter  The associated adapter.
   * @param holder   The current holder.
   * @param position The position.
   */
  public ThemeDownloadClickListener2(ImageBackgroundAdapter adapter,
      ImageBackgroundAdapter.ImageHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (!AppUtils.isNetworkAvailable(this.adapter.activity)) {
      Toast.makeText(this.adapter.context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
    } else if (this.adapter.enabled
    ) {
      // enabled is the adapter-wide lock: while it is false, every other cell's click only shows
      // the wait toast.
      this.adapter.enabled = false;

      this.holder.progressBar.setVisibility(View.VISIBLE);

      File sdCard = Environment.getExternalStorageDirectory();
      File dir = new File(sdCard.getAbsolutePath() + "/" + this.adapter.context.getResources()
          .getString(R.string.app_name));
      dir.mkdirs();

      // Stored on the adapter before it is read back below as the request's folder.
      this.adapter.folderName = dir.getPath();

      this.holder.downloadLayout.setVisibility(View.GONE);

      String url = AppNavState.displayedPhotos.get(position).fullUrl;
      String folderName = this.adapter.folderName;
      // Must match the file name ImageClickListener checks: the item name plus ".jpeg".
      String fileName = AppNavState.displayedPhotos.get(position).id + ".jpeg";
      c.b.a.d_2.a_2 builder = new c.b.a.d_2.a_2<>(url, folderName, fileName);
      c.b.a.d_2 request = new c.b.a.d_2<>(builder);
      request.t_2 = new DownloadCallback(this.adapter);
      c.b.e.a_2 queue = c.b.e.a_2.a();
      try {
        // A failure to queue is only printed, and submission still runs below.
        queue.b.add(request);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        // Each request takes the next number from incrementAndGet, so numbers rise by one per
        // request.
        request.g_4 = queue.c.incrementAndGet();
        // Run the request on the executor that matches its priority.
        c.b.b.a_2 executor;
        c.b.e.d_2 task;
        // Both branches build the same task; only the executor differs.
        if (request.d == c.b.a.f_2.IMMEDIATE) {
          executor = ((c.b.b.c_2) c.b.b.b_2.a().b).c;
          task = new c.b.e.d_2(request);
        } else {
          executor = ((c.b.b.c_2) c.b.b.b_2.a().b).b;
          task = new c.b.e.d_2(request);
        }
        // The submit result is kept on the request.
        request.q_2 = executor.submit(task);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Toast.makeText(this.adapter.context, "Please wait..", Toast.LENGTH_SHORT)
          .show();
    }
  }

}
