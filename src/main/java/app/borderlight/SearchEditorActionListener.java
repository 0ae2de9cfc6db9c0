/*
 * Runs a search when the keyboard's search action fires. It hides the keyboard and checks the
 * network; for non-blank text it starts a fresh result list at page 1 and requests it.
 */
package app.borderlight;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.utils.AppUtils;

import java.util.ArrayList;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final UnsplashBackgroundFragment fragment;

    public SearchEditorActionListener(UnsplashBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false leaves every other editor action to the default handling.
            return false;
        }
        fragment.hideKeyboard(fragment.getActivity());
        if (!AppUtils.isNetworkAvailable(fragment.getActivity())) {
            Toast.makeText(fragment.getActivity(), "No Internet Connection!!!.", Toast.LENGTH_SHORT).show();
        } else if (textView.getText().toString().trim().length() > 0) {
            // The query is stored untrimmed, and searchPhotosPage encodes it for every later page
            // too.
            fragment.query = textView.getText().toString();
            fragment.photos = new ArrayList();
            fragment.searchPage = 1;
            // The bar is shown first so the scroll listener cannot request a page while page 1 is
            // loading.
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.searchPhotosPage(fragment.searchPage);
        }

        return true;
    }
}
