/*
 * Drives the theme preview and the edge lighting settings screen. Colours are checked as drawn:
 * shownColor renders a view into a bitmap and reads its centre pixel. Colour choices are read back
 * through MainFragment.loadColors, and bar and switch values through the border preferences. The
 * colour picker dialog is searched for by type in its view tree and tapped with a down and up
 * pair. The remaining tests cover reset, apply with the wallpaper off or on, the rate prompt
 * schedule, and back closing the whole settings stack.
 */
package com.lordevel.lighting.edgelighting.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import app.borderlight.MainFragment;
import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.service.ServiceEdgeLighting;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TAEdgeLightingSettingActivityTest extends AppTest {
    /**
     * The six swatch views, in the same slot order as loadColors and DEFAULTS.
     */
    static final int[] SWATCHES = {R.id.tv_color1, R.id.tv_color2, R.id.tv_color3, R.id.tv_color4,
            R.id.tv_color5, R.id.tv_color6};
    /**
     * The colours the swatches show before anything is stored, and what reset restores.
     */
    static final int[] DEFAULTS = {0xFFFF0000, 0xFFFF00FF, 0xFF00FFFF, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00};

    static int shownColor(View view) {
        // Checks the colour actually drawn rather than stored state. The bitmap matches the view's
        // size, and the centre pixel avoids any edge or rounding.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Depth-first search in child order that returns the first view of the given type, or null if
     * the tree has none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void touch(View view, float x, float y) {
        // A down and up at the same point make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void previewAppliesItsColoursAndOpensTheSettings() {
        Intent intent = new Intent(context, ThemePreviewActivity.class)
                .putExtra(AppNavState.themeNameExtra, "theme_3")
                .putExtra("current_theme_color", AppNavState.theme3Colors);
        ThemePreviewActivity preview = start(ThemePreviewActivity.class, intent);
        assertEquals(R.drawable.ic_theme_3, shadowOf(((android.widget.ImageView)
                preview.findViewById(R.id.iv_theme)).getDrawable()).getCreatedFromResId());
        // The sixth colour view of the preview draws entry 5 of the theme's colour array.
        assertEquals(AppNavState.theme3Colors[5], shownColor(preview.findViewById(R.id.v_color6)));
        preview.findViewById(R.id.tv_apply_theme).performClick();
        // Apply stores the whole colour array and opens the settings screen.
        assertArrayEquals(AppNavState.theme3Colors, MainFragment.loadColors(context));
        assertEquals("TAEdgeLightingSettingActivity", nextStartedName());
    }

    @Test
    public void swatchPickerStoresThePickedColourInItsSlot() {
        TAEdgeLightingSettingActivity settings = start(TAEdgeLightingSettingActivity.class);
        for (int i = 0; i < 6; i++) {
            assertEquals(DEFAULTS[i], shownColor(settings.findViewById(SWATCHES[i])));
        }
        settings.findViewById(R.id.tv_color3).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) latestDialog();
        com.flask.colorpicker.ColorPickerView wheel = find(dialog.getWindow().getDecorView(), com.flask.colorpicker.ColorPickerView.class);
        // Tapping the wheel at its right edge, half-way down, picks a colour. The positive button
        // stores it only in slot index 2, the third swatch, and leaves the others at their
        // defaults.
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int[] stored = MainFragment.loadColors(context);
        assertEquals(0xFFFF0000, stored[2]);
        assertEquals(DEFAULTS[1], stored[1]);
        assertEquals(0xFFFF0000, shownColor(settings.findViewById(R.id.tv_color3)));

        settings.findViewById(R.id.tv_color1).performClick();
        idle();
        dialog = (AlertDialog) latestDialog();
        wheel = find(dialog.getWindow().getDecorView(), com.flask.colorpicker.ColorPickerView.class);
        touch(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        // The negative button closes the dialog without storing, so slot 0 keeps its default even
        // after the wheel was touched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(DEFAULTS[0], MainFragment.loadColors(context)[0]);
    }

    @Test
    public void barsShowTheStoredValuesOrDefaultsAndStoreChanges() {
        borderPrefs().edit().putInt("aspi.borderlight.bordersize", 55).commit();
        TAEdgeLightingSettingActivity settings = start(TAEdgeLightingSettingActivity.class);
        int[] bars = {R.id.sb_speed, R.id.sb_size, R.id.sb_radius_top, R.id.sb_radius_bottom,
                R.id.seekbar_notch_height, R.id.seekbar_notch_center_width,
                R.id.seekbar_notch_sides_width, R.id.seekbar_notch_width_top, R.id.seekbar_notch_width_bottom};
        String[] keys = {"cyclespeed", "bordersize", "radiustop", "radiusbottom", "notchheight",
                "notchmiddlewidth", "notchsideswidth", "notchsideweighthtop", "notchsideweighthbottom"};
        // Only bordersize has a stored value, 55. The other bars show their defaults: speed 10,
        // radii 30 and the notch values.
        int[] shown = {10, 55, 30, 30, 80, 88, 92, 43, 98};
        for (int i = 0; i < bars.length; i++) {
            SeekBar bar = settings.findViewById(bars[i]);
            assertEquals(keys[i], shown[i], bar.getProgress());
            // Each bar gets a different value, i+1, so a write to the wrong key would show up. The
            // value is stored at once under "aspi.borderlight." plus the key.
            bar.setProgress(i + 1);
            assertEquals(i + 1, borderPrefs().getInt("aspi.borderlight." + keys[i], -1));
        }

        Switch notch = settings.findViewById(R.id.sw_enable_notch_shape);
        View options = settings.findViewById(R.id.ll_enable_notch);
        // The notch options start hidden. Each switch click toggles them and stores enablenotch to
        // match.
        assertEquals(View.GONE, options.getVisibility());
        notch.performClick();
        assertEquals(View.VISIBLE, options.getVisibility());
        assertTrue(borderPrefs().getBoolean("aspi.borderlight.enablenotch", false));
        notch.performClick();
        assertEquals(View.GONE, options.getVisibility());
        assertFalse(borderPrefs().getBoolean("aspi.borderlight.enablenotch", true));
    }

    @Test
    public void resetRestoresTheDefaultColoursAndFirstTheme() {
        // Theme 9's colours and selectedBorder 8 are stored first, so reset has something to undo.
        // It restores DEFAULTS and selectedBorder 0, and redraws the swatches.
        MainFragment.saveColors(context, AppNavState.theme9Colors);
        borderPrefs().edit().putInt("selectedBorder", 8).commit();
        TAEdgeLightingSettingActivity settings = start(TAEdgeLightingSettingActivity.class);
        settings.resetButton.performClick();
        assertArrayEquals(DEFAULTS, MainFragment.loadColors(context));
        assertEquals(0, borderPrefs().getInt("selectedBorder", -1));
        assertEquals(DEFAULTS[4], shownColor(settings.findViewById(R.id.tv_color5)));
    }

    @Test
    public void applyAsksToTurnTheWallpaperOnOrConfirms() throws Exception {
        TAEdgeLightingSettingActivity settings = start(TAEdgeLightingSettingActivity.class);
        settings.applyButton.performClick();
        Dialog dialog = latestDialog();
        ((Switch) dialog.findViewById(R.id.sw_alert)).performClick();
        Intent chooser = nextStarted();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        assertEquals(new ComponentName(context, ServiceEdgeLighting.class), chooser.getParcelableExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(context).setWallpaperComponent(
                new ComponentName(context, ServiceEdgeLighting.class));
        settings.applyButton.performClick();
        assertEquals("Apply Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratePromptFollowsShowRateUntilRated() {
        // Mode 1 shows on each visit. Mode 2 skips one visit and then shows. Mode 3 skips two
        // visits and shows on the third. Once isRated is 1, nothing shows.
        int[] expected = {1, 1, 0, 1, 0, 0, 1};
        int[] modes = {1, 1, 2, 2, 3, 3, 3};
        for (int visit = 0; visit < modes.length; visit++) {
            showRate(modes[visit]);
            ShadowDialog.reset();
            start(TAEdgeLightingSettingActivity.class);
            assertEquals("visit " + visit, expected[visit] == 1, rateDialogShowing());
        }
        adPrefs().edit().putInt("isRated", 1).commit();
        ShadowDialog.reset();
        start(TAEdgeLightingSettingActivity.class);
        assertFalse(rateDialogShowing());
    }

    @Test
    public void backClosesTheSettingsPreviewAndThemeList() {
        // The theme list, the preview and the settings screen are started as one stack. Back on
        // the settings screen finishes all three.
        SelectThemeActivity list = start(SelectThemeActivity.class);
        ThemePreviewActivity preview = start(ThemePreviewActivity.class, new Intent(context, ThemePreviewActivity.class)
                .putExtra(AppNavState.themeNameExtra, "theme_1")
                .putExtra("current_theme_color", AppNavState.theme1Colors));
        TAEdgeLightingSettingActivity settings = start(TAEdgeLightingSettingActivity.class);
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());
        assertTrue(preview.isFinishing());
        assertTrue(list.isFinishing());
    }
}
