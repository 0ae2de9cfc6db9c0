/*
 * Handles taps on the clear icon. If the grid shows search results, it restores a copy of the
 * browse results in searchPhotos, refreshes the adapter, leaves search mode and hides the
 * keyboard. In either case it empties the search box.
 */
package app.borderlight;

import android.view.View;

import app.lighting.edge.main.state.AppNavState;

import java.util.ArrayList;

public class ClearSearchClickListener implements View.OnClickListener {
    public final UnsplashBackgroundFragment fragment;

    public ClearSearchClickListener(UnsplashBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isSearching) {
            AppNavState.displayedPhotos =new ArrayList<>(fragment.searchPhotos);
            fragment.adapter.notifyDataSetChanged();
            fragment.isSearching = false;
            UnsplashBackgroundFragment.hideKeyboard(fragment.getActivity());
        }
        fragment.searchEditText.setText("");
    }
}
