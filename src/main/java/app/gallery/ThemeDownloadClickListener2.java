/*
 * Starts a full-size photo download when a grid cell's download control is tapped, saving it as
 * the photo id plus '.jpeg' in the app-named external folder. It builds the request itself,
 * registers it in the download library's request queue, numbers it and submits it to a network
 * executor, with a DownloadCallback attached. The adapter's enabled flag serializes downloads. It
 * is cleared here and set again by that callback on success or error, and the callback also
 * refreshes the grid.
 */
package app.gallery;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;

import com.downloader.Priority;
import com.downloader.core.Core;
import com.downloader.core.DefaultExecutorSupplier;
import com.downloader.core.DownloadExecutor;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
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
      // Cleared before the request is built. Only DownloadCallback sets it back, so taps in the
      // meantime show 'Please wait'.
      this.adapter.enabled = false;

      this.holder.progressBar.setVisibility(View.VISIBLE);

      File sdCard = Environment.getExternalStorageDirectory();
      File dir = new File(sdCard.getAbsolutePath() + "/" + this.adapter.context.getResources()
          .getString(R.string.app_name));
      dir.mkdirs();

      // Stored on the adapter and read back below as the request's target folder.
      this.adapter.folderName = dir.getPath();

      this.holder.downloadLayout.setVisibility(View.GONE);

      String url = AppNavState.displayedPhotos.get(position).fullUrl;
      String folderName = this.adapter.folderName;
      // This is the same name ImageClickListener looks for, so a finished file makes the cell open
      // the crop screen.
      String fileName = AppNavState.displayedPhotos.get(position).id + ".jpeg";
      DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder<>(url, folderName, fileName);
      DownloadRequest request = new DownloadRequest<>(builder);
      request.onDownloadListener = new DownloadCallback(this.adapter);
      DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
      try {
        // A failure to register is only logged; the request is still numbered and submitted below.
        queue.currentRequests.add(request);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        request.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
        // Run the request on the executor that matches its priority.
        DownloadExecutor executor;
        DownloadRunnable task;
        // Both branches build the same runnable and differ only in the executor: the immediate one
        // for IMMEDIATE priority, the general network one otherwise.
        if (request.priority == Priority.IMMEDIATE) {
          executor = ((DefaultExecutorSupplier) Core.getInstance().executorSupplier).immediateNetworkExecutor;
          task = new DownloadRunnable(request);
        } else {
          executor = ((DefaultExecutorSupplier) Core.getInstance().executorSupplier).networkExecutor;
          task = new DownloadRunnable(request);
        }
        // The returned future is kept on the request.
        request.future = executor.submit(task);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Toast.makeText(this.adapter.context, "Please wait..", Toast.LENGTH_SHORT)
          .show();
    }
  }

}
