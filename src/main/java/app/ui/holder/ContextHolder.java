package app.ui.holder;

import android.content.Context;

/**
 * Hold a {@link Context} and allow the dynamic change instance of it.
 */
public class ContextHolder {

  /**
   * The context.
   */
  public Context context;

  /**
   * Construct a new context holder for the given context.
   *
   * @param context The context to hold.
   */
  public ContextHolder(Context context) {
    // Stored as given; the field stays public so the context can be swapped later.
    this.context = context;
  }

}
