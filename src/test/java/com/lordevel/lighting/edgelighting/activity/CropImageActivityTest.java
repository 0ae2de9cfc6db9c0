/*
 * Drives the crop screen. It writes a solid 400×100 PNG to the cache folder and passes its path in
 * the "background" extra. The test then checks the picture loads at full width, that dragging the
 * alpha bar stores a visibility value and fades the picture, and that crop saves the cropped area
 * as the background image. Saving finishes asynchronously, so the test polls the enableimage
 * preference before decoding the saved file.
 */
package com.lordevel.lighting.edgelighting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import app.lighting.edge.main.state.ImageSaver;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTest;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest extends AppTest {

    @Test
    public void showsThePictureSetsItsVisibilityAndSavesTheCropAsBackground() throws Exception {
        File picture = new File(context.getCacheDir(), "picture.png");
        // A single solid colour makes any pixel of the saved crop comparable with the source.
        Bitmap source = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity crop = start(CropImageActivity.class,
                new Intent(context, CropImageActivity.class).putExtra("background", picture.getPath()));
        assertEquals(400, ((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap().getWidth());

        float y = crop.alphaSeekBar.getHeight() / 2f;
        // Aims at 40% of the bar's track between its paddings, so a bar running 0 to 100 reads
        // about 40 and the picture's alpha about 0.4.
        float x = crop.alphaSeekBar.getPaddingLeft() + 0.4f
                * (crop.alphaSeekBar.getWidth() - crop.alphaSeekBar.getPaddingLeft() - crop.alphaSeekBar.getPaddingRight());
        crop.alphaSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // While the finger is down, showconfighelp is true; lifting the finger sets it back to
        // false.
        assertTrue(borderPrefs().getBoolean("aspi.borderlight.showconfighelp", false));
        crop.alphaSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertFalse(borderPrefs().getBoolean("aspi.borderlight.showconfighelp", true));
        assertEquals(40, borderPrefs().getInt("aspi.borderlight.imagevisibilityunlocked", 0), 1);
        assertEquals(0.4f, crop.cropImageView.getAlpha(), 0.011f);

        crop.cropButton.performClick();
        // The save completes off the test's thread, so the test polls until enableimage turns
        // true.
        waitFor(() -> borderPrefs().getBoolean("aspi.borderlight.enableimage", false));
        Bitmap saved = BitmapFactory.decodeFile(ImageSaver.file(context).getPath());
        // The crop keeps the source's full height of 100. Its width is 100 times the view's aspect
        // ratio, within one pixel: a view twice as wide as it is tall gives a crop about 200 wide.
        assertEquals(100, saved.getHeight());
        float viewRatio = crop.cropImageView.getWidth() / (float) crop.cropImageView.getHeight();
        assertEquals(100 * viewRatio, saved.getWidth(), 1);
        assertEquals(0xFF00FF00, saved.getPixel(0, 0));
    }
}
