/*
 * Builds the preview from two intent extras. The theme name selects a drawable named with an ic_
 * prefix, and an int array fills six colour views by index. Apply stores that array through
 * MainFragment.saveColors and opens the settings screen above this one. The static instance lets
 * that screen close this one as well.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.borderlight.MainFragment;
import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.R;

/**
 * Shows the theme named by AppNavState.themeNameExtra with its six colours; apply makes them the
 * border colours and opens the settings, whose back closes this screen too.
 */
public class ThemePreviewActivity extends BaseAppActivity {

    /**
     * Reassigned on every create, so it always points to the most recently created preview.
     */
    public static ThemePreviewActivity instance;

    /**
     * Swatch views in array order; entry i of colors paints view i.
     */
    public static final int[] COLOR_VIEWS = {R.id.v_color1, R.id.v_color2, R.id.v_color3,
            R.id.v_color4, R.id.v_color5, R.id.v_color6};

    public int[] colors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_theme_preview);
        instance = this;

        String themeName = getIntent().getStringExtra(AppNavState.themeNameExtra);
        // Must hold at least six colours. A shorter array, or a missing extra that gives null,
        // makes the swatch loop throw.
        colors = getIntent().getIntArrayExtra("current_theme_color");

        ((TextView) findViewById(R.id.toolbarTitle)).setText("Preview");
        ((ImageView) findViewById(R.id.iv_theme)).setImageResource(
                getResources().getIdentifier("ic_" + themeName, "drawable", getPackageName()));
        for (int i = 0; i < COLOR_VIEWS.length; i++) {
            findViewById(COLOR_VIEWS[i]).setBackgroundColor(colors[i]);
        }

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_apply_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colours are saved before the settings screen opens, so that screen reads the
                // new ones while this one stays beneath it.
                MainFragment.saveColors(ThemePreviewActivity.this, colors);
                startActivity(new Intent(ThemePreviewActivity.this, TAEdgeLightingSettingActivity.class));
            }
        });
    }
}
