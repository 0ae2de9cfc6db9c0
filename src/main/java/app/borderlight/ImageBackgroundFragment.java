/*
 * Lists every image path from the device's media store in a three-column grid, in reverse of the
 * cursor's order, and shows an error text when there are none. While resumed it listens for a
 * broadcast whose action is scoped to this package; when AppNavState.target names the crop screen,
 * it starts CropImageActivity with imagePath. onResume registers the receiver and onPause
 * unregisters it, so the two must stay paired. Image selection goes through an ImageSelectListener
 * set on the adapter.
 */
package app.borderlight;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageSelectAdapter;
import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.edgelighting.activity.CropImageActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ImageBackgroundFragment extends Fragment {
    public TextView errorText;
    public ImageSelectAdapter adapter;
    public RecyclerView imageList;
    public ArrayList<String> imagePaths = new ArrayList();
    /**
     * Sent as the "background" extra when the crop screen opens.
     */
    public String imagePath;

    /**
     * The crop screen opens only when target equals "CropImageActivity". Resetting it to ""
     * keeps a repeated broadcast from opening it twice.
     */
    public BroadcastReceiver cropReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // target must not be null, or equals throws.
            if (AppNavState.target.equals("CropImageActivity")) {
                Intent intentCrop = new Intent(getActivity(), CropImageActivity.class);
                intentCrop.putExtra("background", imagePath);
                startActivity(intentCrop);
                AppNavState.target = "";
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(com.lordevel.lighting.R.layout.image_background_fragment, viewGroup, false);
        errorText = view.findViewById(com.lordevel.lighting.R.id.tv_error);
        imageList = view.findViewById(com.lordevel.lighting.R.id.rv_imgList);

        // collect the paths of all images in external storage
        Activity activity = getActivity();
        ArrayList<String> paths = new ArrayList();
        // Only the _data column, the file path, is requested, with no selection and no sort order.
        Cursor imageCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
        // dataColumn stays 0 only when the cursor is null, and in that case the loop below is
        // skipped.
        int dataColumn = 0;

        if (imageCursor == null) {
            Log.e("GalleryBackgroundFrag", "no image found on sdcard");
        } else {
            dataColumn = imageCursor.getColumnIndexOrThrow("_data");
        }

        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                paths.add(imageCursor.getString(dataColumn));
            }
            imageCursor.close();
        }
        this.imagePaths = paths;

        // Visibility is decided before reversing, which does not change emptiness; for example
        // zero rows hides the grid and shows tv_error.
        if (imagePaths.isEmpty()) {
            imageList.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        } else {
            imageList.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
        // The reversal is in place on the same list the adapter receives, so rows a, b, c from the
        // cursor display as c, b, a.
        Collections.reverse(imagePaths);
        this.imageList.setHasFixedSize(true);
        this.imageList.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));

        adapter = new ImageSelectAdapter(getActivity(), getContext(), imagePaths);
        imageList.setAdapter(adapter);
        // selectedHolder is set after setAdapter; through the listener the adapter can reach this
        // fragment.
        this.adapter.selectedHolder = new ImageSelectListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Touches are blocked while paused, as in ColorBackgroundFragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on onResume having run first; onResume registers it again.
        getActivity().unregisterReceiver(cropReceiver);
    }

    @Override
    public void onResume() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onResume();
        // The action is the package name plus ".CropImageActivity", so only broadcasts with
        // exactly that action reach cropReceiver, and only while the fragment is resumed.
        getActivity().registerReceiver(cropReceiver, new IntentFilter(getContext().getPackageName() + ".CropImageActivity"));
    }
}
