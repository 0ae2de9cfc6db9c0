/*
 * Holds the image grid fragment so the adapter, which keeps it as selectedHolder, can reach it.
 */
package app.borderlight;

import unsplash.callback.Tagged;

public class ImageSelectListener implements Tagged<Integer> {
    public final ImageBackgroundFragment fragment;

    public ImageSelectListener(ImageBackgroundFragment fragment) {
        this.fragment = fragment;
    }

}
