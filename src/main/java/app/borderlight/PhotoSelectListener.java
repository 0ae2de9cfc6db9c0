/*
 * Holds the fragment, and is set as the adapter's pathMap in onCreateView.
 */
package app.borderlight;

import unsplash.callback.Callback;

public class PhotoSelectListener implements Callback<Integer, String> {
    public final UnsplashBackgroundFragment fragment;

    public PhotoSelectListener(UnsplashBackgroundFragment fragment) {
        this.fragment = fragment;
    }

}
