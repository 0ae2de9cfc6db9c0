/*
 * A tap on the search box shows the stored search results. The grid list becomes a copy of photos
 * and isSearching is set, so further scrolling pages through searchPhotosPage.
 */
package app.borderlight;

import android.view.View;

import app.lighting.edge.main.state.AppNavState;

import java.util.ArrayList;

public class ShowPhotosClickListener implements View.OnClickListener {
    public final UnsplashBackgroundFragment fragment;

    public ShowPhotosClickListener(UnsplashBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppNavState.displayedPhotos = new ArrayList<>(fragment.photos);
        fragment.adapter.notifyDataSetChanged();
        fragment.isSearching = true;
    }
}
