/*
 * Shows a paged three-column photo grid that can be browsed or searched, backed by the shared list
 * AppNavState.displayedPhotos. Browse pages from loadPhotos are parsed by PhotosResultHandler into
 * searchPhotos and appended to the grid list. Search pages from searchPhotosPage are parsed by
 * SearchResultHandler into photos, and the grid list is then replaced with a copy of photos.
 * isSearching decides which of the two requests the scroll listener makes, and a visible
 * progressBar marks a request in flight and blocks another. The listener classes in this package
 * read and change these public fields directly.
 */
package app.borderlight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageBackgroundAdapter;
import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;

import com.lordevel.lighting.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unsplash.model.UnsplashPhoto;

public class UnsplashBackgroundFragment extends Fragment  {
    public EditText searchEditText;
    /**
     * The last browse page requested. It starts at 1, and the scroll listener increments it before
     * each further browse request.
     */
    public int page = 1;
    // Requests the next page once the list is scrolled to its end
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example with 3 columns: 12 items loaded, first visible position 6 and 6 children on
            // screen give 6 + 6 >= 12, so the next page is requested.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
            // A visible bar means a request is still running. Each handler hides it on success, on
            // failure and on a JSON error.
            if (progressBar.getVisibility() != View.VISIBLE) {
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when nothing is shown, and no page
                    // is requested below 3 items, so an empty or barely filled grid does not
                    // trigger a request.
                    if (pastVisiblesItems >= 0 && totalItemCount >= 3) {
                        // The bar is shown before the request so further scroll events cannot
                        // start a second request.
                        progressBar.setVisibility(View.VISIBLE);
                        if (isSearching) {
                            searchPage++;
                            searchPhotosPage(searchPage);
                        } else {
                            page++;
                            loadPhotos(page);
                        }
                        Log.e("UnsplashBackgroundFg", "onScrolled: ");
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    };
    public TextView noInternetText;
    /**
     * True while the grid shows search results. ShowPhotosClickListener and SearchResultHandler
     * set it, and ClearSearchClickListener clears it.
     */
    public boolean isSearching;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    /**
     * The search results of the current query across all loaded pages; SearchEditorActionListener
     * replaces it with an empty list for each new query.
     */
    public ArrayList<UnsplashPhoto> photos;
    /**
     * The browse results from every loaded browse page; ClearSearchClickListener copies this list
     * back into the grid.
     */
    public ArrayList<UnsplashPhoto> searchPhotos;
    public ImageBackgroundAdapter adapter;
    public ImageView clearIcon;
    public RecyclerView recyclerView;
    /**
     * The raw text of the last search; searchPhotosPage reads it for every page of that search.
     */
    public String query;
    /**
     * The last search page requested. It is reset to 1 for each new query and incremented by the
     * scroll listener.
     */
    public int searchPage = 1;

    /**
     * Resets the RecyclerView to a three-column grid, kept in layoutManager for the scroll listener.
     */
    public final void setupGridLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        if (adapter != null) {
            int itemWidth = displayMetrics.widthPixels / 3;
            adapter.getClass();
        }
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
    }



    /**
     * Inflates and wires up the screen, then starts the first browse request, but only when the
     * network is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unsplash_background, container, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The lists are created before any listener or result handler can append to them; the
        // shared grid list starts empty, so a second visit does not show page 1 twice.
        searchPhotos = new ArrayList<>();
        photos = new ArrayList<>();
        AppNavState.displayedPhotos = new ArrayList<>();
        recyclerView = view.findViewById(R.id.rv_unsplash_img);
        noInternetText = view.findViewById(R.id.tv_no_internet);
        searchEditText = view.findViewById(R.id.et_searchText);
        clearIcon = view.findViewById(R.id.iv_clear_text);
        progressBar = view.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner white: SRC_IN keeps its shape and takes the colour.
        progressBar.getIndeterminateDrawable().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // When offline, the message replaces the grid and no request is made; nothing in this
        // method tries again once the connection returns.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            noInternetText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        clearIcon.setOnClickListener(new ClearSearchClickListener(this));
        // This fires on a tap on the search box, not on a search action, and switches the grid to
        // the stored search results.
        searchEditText.setOnClickListener(new ShowPhotosClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        adapter = new ImageBackgroundAdapter(getContext(), getActivity());
        recyclerView.setHasFixedSize(true);
        setupGridLayout();
        // The scroll listener reads its counts from layoutManager, so this must be the same
        // manager that is set on the RecyclerView, and these two lines keep them the same.
        this.layoutManager = new GridLayoutManager(getActivity(), 3);
        this.recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(adapter);
        // The listener is added after layoutManager is assigned, because onScrolled dereferences
        // it on the first scroll event.
        recyclerView.addOnScrollListener(scrollListener);
        adapter.pathMap = new PhotoSelectListener(this);
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // The bar is shown before the first request so the scroll listener cannot ask for page
            // 2 while page 1 is loading.
            progressBar.setVisibility(View.VISIBLE);
            loadPhotos(page);
        }
        return view;
    }

    public void loadPhotos(int page) {
        // The page number is appended as it is: page 3 gives photosUrl followed by "3".
        String URL = AppNavState.photosUrl + page;
        // Each request gets a new client. When called on the main thread, the handler's callbacks
        // arrive on the main thread, which is why they can change views directly.
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(URL, null, new PhotosResultHandler());
    }

    /**
     * query is URL-encoded; for query "sea" and page 2 the URL ends with "sea&page=2", and "a&b"
     * goes as "a%26b".
     */
    public void searchPhotosPage(int page) {
        // This reads the query field, so query must be set before the first page is requested, as
        // SearchEditorActionListener does.
        String URL = AppNavState.searchUrl + Uri.encode(query) + "&page=" + page;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(URL, null, new SearchResultHandler());
    }

    // Makes the activity window ignore touches
    @Override
    public void onPause() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
    }

    // Lets the activity window receive touches again
    @Override
    public void onResume() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Puts a fresh three-column manager on the grid, so the list goes back to its first item.
        setupGridLayout();
    }


    /**
     * Only a focused EditText that has a window token gets its keyboard closed through
     * InputMethodManager. When there is no focused view, no window token or a view that is not an
     * EditText, the window's soft input mode is set to always hidden instead.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null)
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        else {
            if (focusedView.getWindowToken() != null) {
                // isAssignableFrom also accepts subclasses, so an AppCompatEditText counts as an
                // EditText here.
                if (EditText.class.isAssignableFrom(focusedView.getClass()))
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                else
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Handles one search page: the parsed photos are appended to photos, and then the grid list is
     * replaced with a copy of photos.
     */
    public class SearchResultHandler extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Log.e("UnsplashBackgroundFg", "onSuccess: ");
            try {
                JSONObject jsonObject = new JSONObject(new String(responseBody));
                int totalPages = jsonObject.optInt("total_pages");
                int total = jsonObject.optInt("total");
                // If either count is 0, nothing is added, but the steps after this block still
                // run. The bar hides, isSearching becomes true, and the grid shows whatever photos
                // already held.
                if (totalPages == 0 || total == 0) {
                    Toast.makeText(getActivity(), "No Result Found!!!.", Toast.LENGTH_SHORT).show();
                } else {
                    JSONArray results = jsonObject.optJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject object = results.getJSONObject(i);
                        String id = object.optString("id");
                        // getJSONObject throws if urls is missing, which jumps to the catch: it skips
                        // the remaining results and the steps after the loop, and hides the bar.
                        JSONObject urls = object.getJSONObject("urls");
                        UnsplashPhoto unsplashPhoto = new UnsplashPhoto();
                        unsplashPhoto.id = id;
                        String rawUrl = urls.optString("raw");
                        unsplashPhoto.fullUrl = urls.optString("full");
                        String regularUrl = urls.optString("regular");
                        String smallUrl = urls.optString("small");
                        unsplashPhoto.thumbUrl = urls.optString("thumb");
                        photos.add(unsplashPhoto);
                    }
                }
                progressBar.setVisibility(View.GONE);
                // This is a copy, so the adapter's list and photos stay separate lists; later
                // additions to photos appear only after the next copy.
                AppNavState.displayedPhotos = new ArrayList<>(photos);
                adapter.notifyDataSetChanged();
                isSearching = true;
                Log.e("UnsplashBackgroundFg", "onSuccess: ");
            } catch (JSONException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinish() {
            Log.e("UnsplashBackgroundFg", "onFinish: ");
            super.onFinish();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Log.e("UnsplashBackgroundFg", "onFailure: " + error.getMessage());
            // Hiding the bar lets the scroll listener request a page again. isSearching and the
            // page counters are left as they are.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles one browse page, which arrives as a top-level JSON array of photos.
     */
    public class PhotosResultHandler extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Log.e("UnsplashBackgroundFg", "onSuccess: ");
            try {
                JSONArray jsonArray = new JSONArray(new String(responseBody));
                // Only this page is appended below, so a JSON error part-way through leaves the
                // grid unchanged. For example, with ten items and item 5 lacking urls, items 0 to
                // 4 reach searchPhotos but none reach the grid.
                ArrayList<UnsplashPhoto> pagePhotos = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.optString("id");
                    JSONObject urls = object.getJSONObject("urls");
                    UnsplashPhoto unsplashPhoto = new UnsplashPhoto();
                    unsplashPhoto.id = id;
                    String rawUrl = urls.optString("raw");
                    unsplashPhoto.fullUrl = urls.optString("full");
                    String regularUrl = urls.optString("regular");
                    String smallUrl = urls.optString("small");
                    unsplashPhoto.thumbUrl = urls.optString("thumb");
                    searchPhotos.add(unsplashPhoto);
                    pagePhotos.add(unsplashPhoto);
                }
                progressBar.setVisibility(View.GONE);
                // This appends rather than replaces, so the grid grows page by page. It needs
                // displayedPhotos to be the ArrayList created in onCreateView or one of the later
                // copies.
                AppNavState.displayedPhotos.addAll(pagePhotos);
                adapter.notifyDataSetChanged();
                Log.e("UnsplashBackgroundFg", "onSuccess: ");
            } catch (JSONException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinish() {
            Log.e("UnsplashBackgroundFg", "onFinish: ");
            super.onFinish();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Log.e("UnsplashBackgroundFg", "onFailure: " + error.getMessage());
            progressBar.setVisibility(View.GONE);
        }
    }

}
