package android.app.wallpaper;

/**
 * Test helper: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 type in its
 * methods, and SDK 35's android-all lacks it, so the shadow cannot load without this empty class.
 */
public final class WallpaperDescription {
}
