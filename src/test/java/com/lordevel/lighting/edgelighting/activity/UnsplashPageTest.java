/*
 * Drives the photo-browsing page of the background picker against the stub server. It checks the
 * static list AppNavState.displayedPhotos, which the fragment fills and AppTest empties before
 * each test. The helpers act on the fragment's views and then let the main looper run. After any
 * action that fetches, a test calls loaded, because a hidden progress bar is the only sign used
 * that a request has ended.
 */
package com.lordevel.lighting.edgelighting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.borderlight.UnsplashBackgroundFragment;
import app.gallery.ImageBackgroundAdapter;
import app.lighting.edge.main.state.AppNavState;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

public class UnsplashPageTest extends AppTest {

    /**
     * Starts the picker activity and waits for its first fetch. waitFor throws "timed out" if the
     * progress bar is still showing after its 200 rounds.
     */
    UnsplashBackgroundFragment page() throws Exception {
        BackgroundCustomAppActivity activity = start(BackgroundCustomAppActivity.class);
        // The photo page is the pager's second fragment, at index 1; the cast fails if that order
        // changes.
        UnsplashBackgroundFragment page = (UnsplashBackgroundFragment) activity.pagerAdapter.fragments.get(1);
        waitFor(() -> page.progressBar.getVisibility() == View.GONE);
        return page;
    }

    static void loaded(UnsplashBackgroundFragment page) throws Exception {
        waitFor(() -> page.progressBar.getVisibility() == View.GONE);
    }

    static void scrollToEnd(UnsplashBackgroundFragment page) {
        // Scrolling to the last loaded position is what makes the fragment request the next page;
        // with 10 photos this is position 9.
        page.recyclerView.scrollToPosition(AppNavState.displayedPhotos.size() - 1);
        idle();
    }

    static void search(UnsplashBackgroundFragment page, String words) {
        page.searchEditText.setText(words);
        // Sends the keyboard's search action; the search starts from this, not from the text
        // change.
        page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static ImageBackgroundAdapter.ImageHolder cell(UnsplashBackgroundFragment page, int position) {
        page.recyclerView.scrollToPosition(position);
        idle();
        // Scrolling first makes the recycler bind a holder for that position; for a row that was
        // never bound, findViewHolderForAdapterPosition gives null.
        return (ImageBackgroundAdapter.ImageHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void browsesPagesSearchesAndClears() throws Exception {
        UnsplashBackgroundFragment page = page();
        assertEquals(View.GONE, page.noInternetText.getVisibility());
        assertEquals(10, AppNavState.displayedPhotos.size());
        assertEquals("sea-01", AppNavState.displayedPhotos.get(0).id);
        assertTrue(AppNavState.displayedPhotos.get(0).fullUrl.endsWith("/images/sea-01/full.jpg"));
        scrollToEnd(page);
        loaded(page);
        // Each page from the server adds 10 photos: 10 after the first load, 20 after one scroll,
        // 30 after two.
        assertEquals(20, AppNavState.displayedPhotos.size());
        assertEquals(20, page.adapter.getItemCount());
        // The second scroll comes after a configuration change, so paging has to keep working
        // through onConfigurationChanged.
        page.onConfigurationChanged(page.getResources().getConfiguration());
        scrollToEnd(page);
        loaded(page);
        assertEquals(30, AppNavState.displayedPhotos.size());

        search(page, "sea");
        loaded(page);
        // A search replaces the 30 browsed photos with its 4 results.
        assertEquals(4, AppNavState.displayedPhotos.size());
        assertTrue(page.isSearching);

        search(page, "volcano");
        loaded(page);
        assertEquals("No Result Found!!!.", ShadowToast.getTextOfLatestToast());

        search(page, "sea");
        loaded(page);
        page.clearIcon.performClick();
        assertEquals("", page.searchEditText.getText().toString());
        // Clearing empties the field and brings back the 30 browsed photos; tapping the field
        // again restores the last search's 4 results.
        assertEquals(30, AppNavState.displayedPhotos.size());
        page.searchEditText.performClick();
        assertEquals(4, AppNavState.displayedPhotos.size());
        assertTrue(page.isSearching);
    }

    @Test
    public void searchResultsPageOnScroll() throws Exception {
        UnsplashBackgroundFragment page = page();
        search(page, "nature");
        loaded(page);
        assertEquals(10, AppNavState.displayedPhotos.size());
        scrollToEnd(page);
        loaded(page);
        // Searches page too: scrolling to the end takes "nature" from 10 results to 14.
        assertEquals(14, AppNavState.displayedPhotos.size());
    }

    @Test
    public void offlineShowsTheNoticeAndSearchOnlyToasts() throws Exception {
        offline();
        UnsplashBackgroundFragment page = page();
        assertEquals(View.VISIBLE, page.noInternetText.getVisibility());
        search(page, "sea");
        assertEquals("No Internet Connection!!!.", ShadowToast.getTextOfLatestToast());
        // Offline, a search only shows a toast and no photo is ever loaded.
        assertEquals(0, AppNavState.displayedPhotos.size());
    }

    @Test
    public void downloadSavesThePhotoOneAtATimeThenOpensItForCropping() throws Exception {
        UnsplashBackgroundFragment page = page();
        // Position 1 holds sea-02, since position 0 is sea-01; the file is named after the photo
        // id.
        File saved = new File(Environment.getExternalStorageDirectory(), "Edge Lighting/sea-02.jpeg");
        cell(page, 2).mainLayout.performClick();
        // Tapping a photo that is not downloaded opens nothing.
        assertNull(nextStarted());

        // Both cells are taken before the first click: finding a cell runs the main looper,
        // which could finish the first download before the second click.
        ImageBackgroundAdapter.ImageHolder first = cell(page, 1);
        ImageBackgroundAdapter.ImageHolder third = cell(page, 3);
        first.downloadLayout.performClick();
        // Starting a download hides that cell's download button.
        assertEquals(View.GONE, first.downloadLayout.getVisibility());
        third.downloadLayout.performClick();
        // A second download while one is running is refused with a toast.
        assertEquals("Please wait..", ShadowToast.getTextOfLatestToast());
        // The adapter's enabled flag turns back on when the running download ends, and the test
        // waits on it.
        waitFor(() -> page.adapter.enabled);
        assertEquals(1080, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(View.GONE, cell(page, 1).downloadLayout.getVisibility());

        cell(page, 1).mainLayout.performClick();
        Intent crop = nextStarted();
        // The greedy pattern removes everything up to the last dot, so ".crop.CropImageActivity"
        // becomes "CropImageActivity".
        assertEquals("CropImageActivity", crop.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(saved.getPath(), crop.getStringExtra("background"));
    }
}
