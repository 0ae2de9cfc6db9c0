package app.gallery;

/**
 * The download callback.
 */
public class DownloadCallback implements c.b.d.b_2 {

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
    // Only stores the adapter; the class body declares no methods.
    this.adapter = adapter;
  }

}
