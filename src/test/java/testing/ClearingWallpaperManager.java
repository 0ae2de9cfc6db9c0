package testing;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's wallpaper service for the tests: clearing the wallpaper also removes the live one,
 * as on a device (Robolectric's own WallpaperManager keeps it).
 */
@Implements(WallpaperManager.class)
public class ClearingWallpaperManager extends ShadowWallpaperManager {

    @Implementation
    protected void clear() {
        ReflectionHelpers.setStaticField(ShadowWallpaperManager.class, "wallpaperInfo", null);
    }
}
