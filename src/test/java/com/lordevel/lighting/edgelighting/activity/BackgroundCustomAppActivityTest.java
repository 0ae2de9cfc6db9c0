/*
 * Drives the background screen through Robolectric. It covers tab switching, closing, the apply
 * and wallpaper flow, the rate prompt, the gallery grid and the colour page. A stub content
 * provider under the "media" authority supplies the gallery paths: open() fills it and registers
 * it before starting the activity. Page changes are animated, so showPage clicks a tab and then
 * steps the looper, calling computeScroll each step. Several tests read and write the border and
 * ad preferences to check what the screen stores.
 */
package com.lordevel.lighting.edgelighting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.borderlight.ColorBackgroundFragment;
import app.gallery.ImageSelectAdapter;
import app.lighting.edge.main.state.ImageSaver;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.service.ServiceEdgeLighting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundCustomAppActivityTest extends AppTest {

    /** The device's image store, listing the given paths oldest first. */
    public static class Images extends ContentProvider {
        /**
         * Static, so open() can set the rows before the provider instance is created. Every open()
         * overwrites it, so no test depends on an earlier test's paths.
         */
        static String[] paths = {};

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor has one _data column with rows in array order. The projection, selection
            // and sort order are ignored, so any reordering the gallery shows comes from the app
            // itself.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            for (String path : paths) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        /**
         * The remaining operations are inert stubs that ContentProvider requires; only query
         * returns data.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    BackgroundCustomAppActivity open(String... images) {
        Images.paths = images;
        // The provider is registered before start, so it already answers when the activity first
        // queries the "media" authority.
        ShadowContentResolver.registerProviderInternal("media", new Images());
        return start(BackgroundCustomAppActivity.class);
    }

    /**
     * The page change animates. Twenty steps of 50 ms (one second in total) each advance the clock
     * and run computeScroll, so the pager's scroll reaches its target before the test asserts.
     */
    static void showPage(BackgroundCustomAppActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        for (int frame = 0; frame < 20; frame++) {
            idleFor(50);
            activity.viewPager.computeScroll();
        }
    }

    static int icon(ImageView view) {
        // Reads, through the Robolectric shadow, the resource id the view's current drawable was
        // created from. Tests use it to tell selected icons from plain ones.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * setWallpaperComponent needs this permission. Once it is granted, the app's own live
     * wallpaper service becomes the active wallpaper, which is the state the screens check for.
     */
    void setActiveWallpaper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(context).setWallpaperComponent(
                new ComponentName(context, ServiceEdgeLighting.class));
    }

    @Test
    public void tabsSwitchPagesAndTheIconsFollow() {
        BackgroundCustomAppActivity activity = open();
        showPage(activity, R.id.color_bg_tab);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_color_select, icon(activity.colorTabButton));
        assertEquals(R.drawable.ic_gallery, icon(activity.imageTabButton));
        showPage(activity, R.id.unsplash_bg_tab);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_unsplash_select, icon(activity.unsplashTabButton));
        assertEquals(R.drawable.ic_color, icon(activity.colorTabButton));
        showPage(activity, R.id.img_bg_tab);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_gallery_select, icon(activity.imageTabButton));
        assertEquals(R.drawable.ic_unsplash, icon(activity.unsplashTabButton));
    }

    @Test
    public void closingEndsTheBannersSoNoFallbackFollows() {
        // Only create() runs before destroy(). After idle() drains anything posted, the test
        // expects the ad view field to be cleared.
        ActivityController<BackgroundCustomAppActivity> screen =
                Robolectric.buildActivity(BackgroundCustomAppActivity.class).create();
        screen.destroy();
        idle();
        assertNull(screen.get().facebookAdView);
    }

    @Test
    public void applyOpensTheWallpaperDialogAndHidesWhileActive() throws Exception {
        BackgroundCustomAppActivity activity = open();
        activity.applyText.performClick();
        ((Switch) latestDialog().findViewById(R.id.sw_alert)).performClick();
        assertEquals(new ComponentName(context, ServiceEdgeLighting.class), nextStarted()
                .getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        setActiveWallpaper();
        assertEquals(View.GONE, open().applyText.getVisibility());
    }

    @Test
    public void ratePromptFollowsShowRateUntilRated() {
        int[] modes = {1, 2, 2, 3, 3, 3};
        boolean[] shown = {true, false, true, false, false, true};
        for (int visit = 0; visit < modes.length; visit++) {
            showRate(modes[visit]);
            ShadowDialog.reset();
            open();
            assertEquals("visit " + visit, shown[visit], rateDialogShowing());
        }
        adPrefs().edit().putInt("isRated", 1).commit();
        ShadowDialog.reset();
        open();
        assertFalse(rateDialogShowing());
    }

    @Test
    public void galleryListsImagesNewestFirstAndOpensTheCropScreen() {
        // The provider returns a, b, c oldest first, and the adapter holds them newest first: c at
        // 0, b at 1, a at 2. Tapping the thumb at position 1 therefore starts the crop screen with
        // b's path in the "background" extra.
        BackgroundCustomAppActivity activity = open("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg");
        RecyclerView grid = activity.findViewById(R.id.rv_imgList);
        ImageSelectAdapter adapter = (ImageSelectAdapter) grid.getAdapter();
        assertEquals("/sdcard/c.jpg", adapter.paths.get(0));
        assertEquals("/sdcard/a.jpg", adapter.paths.get(2));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_error).getVisibility());
        ((ImageSelectAdapter.ImageViewHolder) grid.findViewHolderForAdapterPosition(1)).thumb.performClick();
        idle();
        assertEquals("/sdcard/b.jpg", nextStarted().getStringExtra("background"));

        // With no images, the error text shows and the grid is hidden.
        activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_imgList).getVisibility());
    }

    @Test
    public void colourPageSavesThePickedColourAsTheBackground() throws Exception {
        BackgroundCustomAppActivity activity = open();
        showPage(activity, R.id.color_bg_tab);
        // The switch is inverted: it starts checked with the covering layout visible while images
        // are disabled. Clicking it hides the layout and stores enableimage as true.
        assertTrue(ColorBackgroundFragment.disableSwitch.isChecked());
        assertEquals(View.VISIBLE, ColorBackgroundFragment.disableLayout.getVisibility());
        ColorBackgroundFragment.disableSwitch.performClick();
        assertEquals(View.GONE, ColorBackgroundFragment.disableLayout.getVisibility());
        assertTrue(borderPrefs().getBoolean("aspi.borderlight.enableimage", false));

        View picker = ColorBackgroundFragment.colorPicker;
        // The touch lands on the picker's rightmost column at 35% of its height. Down followed by
        // up picks the colour there.
        float y = picker.getHeight() * 0.35f;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() - 1, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, picker.getWidth() - 1, y, 0));
        ColorBackgroundFragment.applyButton.performClick();
        // Apply writes the chosen colour as a bitmap one pixel wide to ImageSaver's file. The test
        // then reads that pixel back to check the saved colour.
        Bitmap saved = BitmapFactory.decodeFile(ImageSaver.file(context).getPath());
        assertEquals(1, saved.getWidth());
        assertEquals(0xFFFF0000, saved.getPixel(0, 0));
        assertTrue(borderPrefs().getBoolean("aspi.borderlight.enableimage", false));
        setActiveWallpaper();
        ColorBackgroundFragment.applyButton.performClick();
        // Applying again while this app's wallpaper is active confirms with a toast.
        assertEquals("Apply Success", ShadowToast.getTextOfLatestToast());

        ColorBackgroundFragment.disableSwitch.performClick();
        assertEquals(View.VISIBLE, ColorBackgroundFragment.disableLayout.getVisibility());
        assertFalse(borderPrefs().getBoolean("aspi.borderlight.enableimage", true));

        // The preference is changed behind the screen's back. Leaving the page and coming back
        // must re-read it, so the switch shows unchecked and the layout stays hidden.
        borderPrefs().edit().putBoolean("aspi.borderlight.enableimage", true).commit();
        showPage(activity, R.id.img_bg_tab);
        showPage(activity, R.id.color_bg_tab);
        assertFalse(ColorBackgroundFragment.disableSwitch.isChecked());
        assertEquals(View.GONE, ColorBackgroundFragment.disableLayout.getVisibility());
    }
}
