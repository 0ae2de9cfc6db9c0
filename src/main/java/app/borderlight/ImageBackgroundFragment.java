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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageSelectAdapter;
import app.navigation.AppNavState;

import com.lordevel.lighting.edgelighting.activity.CropImageActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ImageBackgroundFragment extends b.o.b.m {
    public TextView errorText;
    public ImageSelectAdapter adapter;
    public RecyclerView imageList;
    public ArrayList<String> imagePaths = new ArrayList();
    public String imagePath;

    /**
     * The crop screen opens only when nextActivity equals "CropImageActivity". Resetting it to ""
     * keeps a repeated broadcast from opening it twice.
     */
    public BroadcastReceiver cropReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // nextActivity must not be null, or equals throws.
            if (AppNavState.nextActivity.equals("CropImageActivity")) {
                Intent intentCrop = new Intent(g(), CropImageActivity.class);
                intentCrop.putExtra("background", imagePath);
                B0(intentCrop);
                AppNavState.nextActivity = "";
            }
        }
    };

    @Override
    public View R(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.lordevel.lighting.R.layout.image_background_fragment, viewGroup, false);
        errorText = inflate.findViewById(com.lordevel.lighting.R.id.tv_error);
        imageList = inflate.findViewById(com.lordevel.lighting.R.id.rv_imgList);

        // collect the paths of all images in external storage
        Activity activity = g();
        ArrayList<String> paths = new ArrayList();
        // The "_data" column holds each image's file path. No selection or sort order is given, so
        // the provider decides the order.
        Cursor imagecursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
        // col_id stays 0 only when the cursor is null, and in that case the loop below is skipped.
        int col_id = 0;

        if (imagecursor == null) {
            Log.e("GalleryBackgroundFrag", "no image found on sdcard");
        } else {
            col_id = imagecursor.getColumnIndexOrThrow("_data");
        }

        if (imagecursor != null) {
            while (imagecursor.moveToNext()) {
                paths.add(imagecursor.getString(col_id));
            }
            imagecursor.close();
        }
        this.imagePaths = paths;

        // An empty result hides the grid and shows the error text, but an adapter is still
        // attached with the empty list.
        if (imagePaths.isEmpty()) {
            imageList.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        } else {
            imageList.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
        // Reversing happens after the empty check and only changes the order the grid shows.
        Collections.reverse(imagePaths);
        this.imageList.setHasFixedSize(true);
        this.imageList.setLayoutManager(new GridLayoutManager(g(), 3, GridLayoutManager.VERTICAL, false));

        adapter = new ImageSelectAdapter(g(), k(), imagePaths);
        imageList.setAdapter(adapter);
        // selectedHolder is set after setAdapter, so it must not be needed before the first
        // selection.
        this.adapter.selectedHolder = new ImageSelectListener(this);
        return inflate;
    }

    @Override
    public void S() {
        this.G = true;
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on e0 having run first.
        g().unregisterReceiver(cropReceiver);
    }

    @Override
    public void a0() {
        // 16 = FLAG_NOT_TOUCHABLE
        g().getWindow().addFlags(16);
        this.G = true;
    }

    @Override
    public void e0() {
        g().getWindow().clearFlags(16);
        this.G = true;
        // The action is "<package>.CropImageActivity", so only broadcasts with exactly that action
        // reach cropReceiver.
        g().registerReceiver(cropReceiver, new IntentFilter(k().getPackageName() + ".CropImageActivity"));
    }
}
