/*
 * Stores a bitmap as a PNG at one fixed path in the app's private files. Readers find that path
 * through the same static file method.
 */
package app.lighting.edge.main.state;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the background image that the live wallpaper draws under its border.
 */
public class ImageSaver {

    public static File file(Context context) {
        return new File(context.getFilesDir(), "background.png");
    }

    public void save(Bitmap bitmap, Context context) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file(context))) {
            // PNG is lossless and ignores the quality argument. The stream truncates any earlier
            // file, and try-with-resources closes it even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
