/*
 * Renders frames of the live-wallpaper engine into a 400 by 800 bitmap and reads pixels to see
 * where the border lies and in which colours. Settings reach the engine through the
 * "aspi.borderlight" preferences and MainFragment.saveColors. frame idles the main looper first so
 * that changes made just before take effect. It then calls draw with an explicit time, so colour
 * turning can be checked at chosen moments.
 */
package com.lordevel.lighting.edgelighting.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.borderlight.MainFragment;
import app.lighting.edge.main.state.ImageSaver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTest;

/**
 * Native graphics make Canvas really paint into the bitmap, so getPixel returns the drawn colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceEdgeLightingTest extends AppTest {
    static final int W = 400;
    static final int H = 800;

    ServiceEdgeLighting.EdgeEngine engine;

    @Before
    public void startEngine() {
        ServiceEdgeLighting service = Robolectric.setupService(ServiceEdgeLighting.class);
        engine = (ServiceEdgeLighting.EdgeEngine) service.onCreateEngine();
        // The engine is used without a surface; draw is called directly on a bitmap canvas.
        engine.onCreate(null);
    }

    Bitmap frame(long time) {
        idle();
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(bitmap), time);
        return bitmap;
    }

    static void assertColor(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Compares each byte (blue, green, red, then alpha) within 3 of the expected value, to
            // allow for blending; a failure message shows the actual colour in hex.
            assertEquals(Integer.toHexString(actual), expected >> shift & 0xFF, actual >> shift & 0xFF, 3);
        }
    }

    void set(String key, int value) {
        // Keys get the "aspi.borderlight." prefix, so set("bordersize", 60) writes
        // "aspi.borderlight.bordersize".
        borderPrefs().edit().putInt("aspi.borderlight." + key, value).apply();
    }

    @Test
    public void borderRunsAlongTheEdgesInTheStoredColoursAndTurns() {
        Bitmap first = frame(0);
        assertColor(0xFFFF0000, first.getPixel(W - 5, H / 2));
        assertEquals(0xFF000000, first.getPixel(W / 2, H / 2));
        assertNotEquals(0xFF000000, first.getPixel(W / 2, 5));
        assertNotEquals(0xFF000000, first.getPixel(5, H / 2));
        // Fifteen pixels down, the top border has already ended, and the corner pixels lie outside
        // the rounded border.
        assertEquals(0xFF000000, first.getPixel(W / 2, 15));
        assertEquals(0xFF000000, first.getPixel(1, 1));
        assertEquals(0xFF000000, first.getPixel(W - 2, H - 2));
        // After 20 days of uptime (a whole number of turns at cyclespeed 10) the colours still
        // turn smoothly: a frame matches the same moment of a fresh turn.
        long days = 20L * 24 * 60 * 60 * 1000;
        int turned = frame(days + 100).getPixel(W - 5, H / 2);
        // The time of 20 days plus 100 ms gives a colour unlike time 0 but equal to time 100.
        assertNotEquals(first.getPixel(W - 5, H / 2), turned);
        assertColor(frame(100).getPixel(W - 5, H / 2), turned);

        MainFragment.saveColors(context, new int[] {0xFF0000FF, 0xFF00FF00});
        set("bordersize", 60);
        set("radiustop", 0);
        Bitmap changed = frame(0);
        assertColor(0xFF0000FF, changed.getPixel(W - 5, H / 2));
        // A border of 60 reaches 25 pixels down the top edge. With radiustop 0 the top corners are
        // square, so the top-left pixel is lit. The bottom-right corner keeps its radius and stays
        // black.
        assertNotEquals(0xFF000000, changed.getPixel(W / 2, 25));
        assertNotEquals(0xFF000000, changed.getPixel(1, 1));
        assertEquals(0xFF000000, changed.getPixel(W - 2, H - 2));
    }

    @Test
    public void notchDipsTheTopEdge() {
        // 80 * 0.4f is 32, so the probe sits 37 pixels from the top.
        int bottomOfNotch = (int) (80 * 0.4f) + 5;
        assertEquals(0xFF000000, frame(0).getPixel(W / 2, bottomOfNotch));
        borderPrefs().edit().putBoolean("aspi.borderlight.enablenotch", true).apply();
        Bitmap notched = frame(0);
        // With the notch on, the middle is lit 37 pixels down and dark 5 pixels down, while x 25
        // beside the notch stays lit.
        assertNotEquals(0xFF000000, notched.getPixel(W / 2, bottomOfNotch));
        assertEquals(0xFF000000, notched.getPixel(W / 2, 5));
        assertNotEquals(0xFF000000, notched.getPixel(20 + 5, 5));
    }

    @Test
    public void backgroundImageShowsAtItsVisibility() throws Exception {
        Bitmap blue = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        blue.eraseColor(0xFF0000FF);
        // ImageSaver stores a single blue pixel as the background image.
        new ImageSaver().save(blue, context);
        assertEquals(0xFF000000, frame(0).getPixel(W / 2, H / 2));
        borderPrefs().edit().putBoolean("aspi.borderlight.enableimage", true).apply();
        // The image shows only once enableimage is set; at full visibility the centre is pure
        // blue.
        assertEquals(0xFF0000FF, frame(0).getPixel(W / 2, H / 2));
        set("imagevisibilityunlocked", 50);
        // At visibility 50 the blue channel is about half (0x7F) over black, within the tolerance
        // of 3.
        assertColor(0xFF00007F, frame(0).getPixel(W / 2, H / 2));
    }

    @Test
    public void settingItAsTheLiveWallpaperMakesItActive() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager manager = WallpaperManager.getInstance(context);
        manager.setWallpaperComponent(new ComponentName(context, ServiceEdgeLighting.class));
        assertEquals(context.getPackageName(), manager.getWallpaperInfo().getPackageName());
        assertEquals(ServiceEdgeLighting.class.getName(), manager.getWallpaperInfo().getServiceName());
    }
}
