/*
 * Drives the theme grid. ThemeAdapter shows 16 themes in two columns. A theme counts as available
 * once a file named theme_<position+1>.jpeg exists under "Edge Lighting" in external storage,
 * except position 0, which selects without one. Downloading runs one at a time: it renders the
 * cell's background to that file three seconds after the tap, or toasts when offline. Selecting an
 * available theme stores its position as selectedBorder, moves the selected mark and opens the
 * preview with that theme's name and colours.
 */
package com.lordevel.lighting.edgelighting.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.ThemeAdapter;
import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectThemeActivityTest extends AppTest {

    static ThemeAdapter.ThemeViewHolder cell(SelectThemeActivity activity, int position) {
        // Scrolling and idling first makes sure a holder is bound.
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        activity.themeRecyclerView.scrollToPosition(position);
        idle();
        return (ThemeAdapter.ThemeViewHolder)
                activity.themeRecyclerView.findViewHolderForAdapterPosition(position);
    }

    static int backgroundOf(ThemeAdapter.ThemeViewHolder holder) {
        return shadowOf(holder.background.getBackground()).getCreatedFromResId();
    }

    static File themeFile(int position) {
        // The file number is one-based: position 2 maps to theme_3.jpeg.
        return new File(Environment.getExternalStorageDirectory(), "Edge Lighting/theme_" + (position + 1) + ".jpeg");
    }

    @Test
    public void gridShowsSixteenThemesInTwoColumnsWithTheSelectedOneMarked() {
        SelectThemeActivity activity = start(SelectThemeActivity.class);
        assertEquals(16, activity.themeRecyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) activity.themeRecyclerView.getLayoutManager()).getSpanCount());
        // Position 0 carries the selected background and no download icon; every other position
        // shows the download icon.
        assertEquals(R.drawable.ic_selected_theme_bg, backgroundOf(cell(activity, 0)));
        assertEquals(View.GONE, cell(activity, 0).downloadIcon.getVisibility());
        assertEquals(R.drawable.ic_theme_bg, backgroundOf(cell(activity, 1)));
        for (int position = 1; position < 16; position++) {
            assertEquals(View.VISIBLE, cell(activity, position).downloadIcon.getVisibility());
        }
    }

    @Test
    public void downloadWritesTheVisibleCellThreeSecondsLaterOneAtATime() {
        SelectThemeActivity activity = start(SelectThemeActivity.class);
        ThemeAdapter.ThemeViewHolder holder = cell(activity, 2);
        holder.downloadIcon.performClick();
        // A second tap while the first download is pending only toasts a wait message, and its
        // file is never written.
        cell(activity, 3).downloadIcon.performClick();
        assertEquals("Please wait..", ShadowToast.getTextOfLatestToast());
        // Nothing exists at 2900 ms, and the file appears by 3000 ms. The saved bitmap has the
        // size of the cell's background view, so what gets written is the cell's rendered view.
        idleFor(2900);
        assertFalse(themeFile(2).exists());
        idleFor(100);
        Bitmap saved = BitmapFactory.decodeFile(themeFile(2).getPath());
        assertEquals(holder.background.getWidth(), saved.getWidth());
        assertEquals(holder.background.getHeight(), saved.getHeight());
        assertFalse(themeFile(3).exists());

        // Rebinding after the file exists hides that cell's download icon.
        activity.themeRecyclerView.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, cell(activity, 2).downloadIcon.getVisibility());
    }

    @Test
    public void offlineDownloadWritesNothing() {
        offline();
        SelectThemeActivity activity = start(SelectThemeActivity.class);
        cell(activity, 1).downloadIcon.performClick();
        idleFor(3000);
        assertEquals("No Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(themeFile(1).exists());
    }

    @Test
    public void selectingAnAvailableThemeMarksItAndOpensItsPreview() throws Exception {
        ActivityController<SelectThemeActivity> controller =
                Robolectric.buildActivity(SelectThemeActivity.class).setup();
        SelectThemeActivity activity = controller.get();
        // Without theme_5.jpeg, the tap launches nothing and selectedBorder keeps its default of
        // 0.
        cell(activity, 4).background.performClick();
        idle();
        assertNull(nextStarted());
        assertEquals(0, borderPrefs().getInt("selectedBorder", 0));

        // An empty file is enough to make the theme selectable, so only its existence is checked.
        themeFile(4).getParentFile().mkdirs();
        themeFile(4).createNewFile();
        cell(activity, 4).background.performClick();
        idle();
        assertEquals(4, borderPrefs().getInt("selectedBorder", 0));
        Intent preview = nextStarted();
        assertEquals(ThemePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("theme_5", preview.getStringExtra(AppNavState.themeNameExtra));
        assertArrayEquals(AppNavState.theme5Colors, preview.getIntArrayExtra("current_theme_color"));
        assertEquals(R.drawable.ic_selected_theme_bg, backgroundOf(cell(activity, 4)));
        assertEquals(R.drawable.ic_theme_bg, backgroundOf(cell(activity, 0)));

        controller.pause().stop().restart().resume();
        // Position 0 works with no file on disk; it stores 0 and opens the theme_1 preview.
        cell(activity, 0).background.performClick();
        idle();
        assertEquals(0, borderPrefs().getInt("selectedBorder", -1));
        assertEquals("theme_1", nextStarted().getStringExtra(AppNavState.themeNameExtra));
    }
}
