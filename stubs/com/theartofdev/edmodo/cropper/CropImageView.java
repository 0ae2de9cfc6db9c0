// Stand-in for the Android-Image-Cropper view: an ImageView cropping a centred frame of the view's aspect.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView whose crop frame is the largest centred rectangle of the view's aspect ratio. */
public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bitmap's pixels inside the crop frame: the largest rectangle with the view's width/height
     * ratio, centred in the bitmap (the whole bitmap while the view has no size); null if no bitmap.
     */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) return null;
        int bw = bitmap.getWidth(), bh = bitmap.getHeight(), vw = getWidth(), vh = getHeight();
        int cw = bw, ch = bh;
        if (vw > 0 && vh > 0) {
            ch = Math.round(bw * (float) vh / vw);
            if (ch > bh) {
                ch = bh;
                cw = Math.round(bh * (float) vw / vh);
            }
            cw = Math.max(1, Math.min(bw, cw));
            ch = Math.max(1, Math.min(bh, ch));
        }
        return Bitmap.createBitmap(bitmap, (bw - cw) / 2, (bh - ch) / 2, cw, ch);
    }
}
