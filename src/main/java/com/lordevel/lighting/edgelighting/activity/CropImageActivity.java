/*
 * A full-screen crop screen. It loads the picture whose path arrives in the intent and hands the
 * crop to a runnable on a new thread. The seek bar listener and that runnable both receive this
 * activity and reach the crop view and bar through its public fields.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.lighting.edge.main.state.AppNavState;
import app.ui.listener.BorderAlphaSeekListener;
import app.ui.listener.CropImageRunnable;

import com.lordevel.lighting.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Shows the picture named by the "background" extra; its crop button saves the part in the crop
 * frame as the wallpaper's background image, and the bar sets how visible that image is.
 */
public class CropImageActivity extends BaseAppActivity {

    public CropImageView cropImageView;
    public SeekBar alphaSeekBar;
    public ImageView backButton;
    public TextView toolbarTitle;
    public TextView cropButton;

    /**
     * Crops and saves on a worker thread, so the screen stays responsive.
     */
    public class CropClickListener implements View.OnClickListener {
        /**
         * Exposes the outer activity, since the runnable receives this listener rather than the
         * screen.
         */
        public final CropImageActivity activity = CropImageActivity.this;

        @Override
        public void onClick(View v) {
            // Starts a new thread on every tap. Any view change the runnable makes must be posted
            // back to the main thread.
            new Thread(new CropImageRunnable(this)).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_image);
        // prefs must be set before the bar's progress is read below, because the stored visibility
        // comes from it.
        AppNavState.prefs = getSharedPreferences("aspi.borderlight", MODE_PRIVATE);

        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        cropImageView = findViewById(R.id.crop_image_view);
        alphaSeekBar = findViewById(R.id.sb_alpha);
        cropButton = findViewById(R.id.tv_crop);

        toolbarTitle.setText("Crop");
        // decodeFile returns null for a missing or unreadable file, and the crop view then shows
        // no image.
        cropImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("background")));
        alphaSeekBar.setOnSeekBarChangeListener(new BorderAlphaSeekListener(this));
        // The listener is attached first, so it sees the stored visibility once on open if that
        // value differs from the bar's starting progress. The default of 100 matches the one the
        // wallpaper reads.
        alphaSeekBar.setProgress(AppNavState.prefs.getInt("aspi.borderlight.imagevisibilityunlocked", 100));
        cropButton.setOnClickListener(new CropClickListener());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
