/*
 * Turns the picker's selected color into a one-pixel solid bitmap and saves it with ImageSaver
 * when the apply button is clicked. It reads selectedColor from the fragment, which
 * ColorChangeListener keeps current, and writes image flags to AppNavState.prefs.
 */
package app.borderlight;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import app.lighting.edge.main.state.AppNavState;
import app.lighting.edge.main.state.ImageSaver;

import java.io.IOException;

public class ApplyClickListener implements View.OnClickListener {
    public final ColorBackgroundFragment fragment;

    @Override
    public void onClick(View view) {
        // Both new-image flags are cleared first, so they stay false even when the save below
        // fails.
        AppNavState.prefs.edit().putBoolean("aspi.borderlight.hasnewimage", false).apply();
        AppNavState.prefs.edit().putBoolean("aspi.borderlight.hasnewimage2", false).apply();

        Bitmap bitmap;
        // A single solid color needs only a 1x1 rectangle, and the bitmap takes its size from it,
        // so the saved image is 1 by 1 pixels.
        Rect rect = new Rect(0, 0, 1, 1);
        bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // This rebuilds the same ARGB int from its own channels, so color always equals
        // selectedColor.
        int color = Color.argb(Color.alpha(fragment.selectedColor), Color.red(fragment.selectedColor),
                Color.green(fragment.selectedColor), Color.blue(fragment.selectedColor));

        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(rect, paint);

        try {
            new ImageSaver().save(bitmap, fragment.getContext());
            // enableimage becomes true only when save returns without throwing.
            AppNavState.prefs.edit().putBoolean("aspi.borderlight.enableimage", true).apply();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing was saved, so no success is shown.
            return;
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragment.getActivity());
        // getWallpaperInfo is null for a static wallpaper, so the toast shows only while a live
        // wallpaper from this same package is active.
        if (wallpaperManager.getWallpaperInfo() != null && wallpaperManager.getWallpaperInfo().getPackageName().equals(fragment.getActivity().getPackageName())) {
            Toast.makeText(fragment.getActivity(), "Apply Success", Toast.LENGTH_SHORT).show();
        }
    }

    public ApplyClickListener(ColorBackgroundFragment fragment) {
        this.fragment = fragment;
    }
}
