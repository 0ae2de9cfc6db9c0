package app.gallery;

import com.downloader.OnDownloadListener;

/**
 * The download callback.
 */
public class DownloadCallback implements OnDownloadListener {

  /**
   * The adapter where the callback is attached to.
   */
  public final ImageBackgroundAdapter adapter;

  /**
   * Construct the callback.
   *
   * @param adapter The adapter where the callback is attached.
   */
  public DownloadCallback(ImageBackgroundAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * The file is written: the next download may start and the grid shows the saved copy.
   */
  @Override
  public void onDownloadComplete() {
    adapter.enabled = true;
    adapter.notifyDataSetChanged();
  }

  /**
   * The download failed: the next download may start and the grid offers this one again.
   */
  @Override
  public void onError(com.downloader.Error error) {
    adapter.enabled = true;
    adapter.notifyDataSetChanged();
  }

}
