/*
 * Replaces only clear. It reads the app's requested permissions from the package manager and
 * throws SecurityException if SET_WALLPAPER is not among them. Otherwise it resets the static
 * wallpaper info that ShadowWallpaperManager holds.
 */
package testing;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's wallpaper service for the tests: clearing the wallpaper also removes the live one,
 * as on a device (Robolectric's own WallpaperManager keeps it), and only for an app whose manifest
 * asks for SET_WALLPAPER (a normal permission, granted at install).
 */
@Implements(WallpaperManager.class)
public class ClearingWallpaperManager extends ShadowWallpaperManager {

    @Implementation
    protected void clear() throws PackageManager.NameNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // requestedPermissions is null when the manifest asks for no permissions, and the check
        // below treats that as a missing permission.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked == null || !Arrays.asList(asked).contains("android.permission.SET_WALLPAPER")) {
            throw new SecurityException("clear needs android.permission.SET_WALLPAPER");
        }
        // The field is private and static in ShadowWallpaperManager, so it is set by name through
        // reflection; renaming it there breaks this line.
        ReflectionHelpers.setStaticField(ShadowWallpaperManager.class, "wallpaperInfo", null);
    }
}
