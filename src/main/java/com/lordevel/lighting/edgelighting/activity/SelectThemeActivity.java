/*
 * Shows a two-column grid of sixteen edge-lighting themes with a banner ad, and opens a theme
 * preview when a broadcast arrives while the screen is in the foreground. onCreate builds the
 * theme list from drawable resource URIs and the color arrays held in AppNavState, then hands it
 * to ThemeAdapter. It then requests an AdMob banner, which is replaced by a Facebook Audience
 * Network banner if it fails to load. The broadcast receiver is registered in onResume and
 * unregistered in onPause. When it fires, it reads the selected theme index from
 * AppNavState.prefs, which onCreate assigns.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ThemeAdapter;
import app.common.ads.config.AdConfig;
import app.lighting.edge.main.state.AppNavState;
import unsplash.model.ColorItem;
import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class SelectThemeActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Static and set to the current activity in onCreate, so it keeps pointing at the most
     * recently created screen.
     */
    public static SelectThemeActivity instance;

    public RecyclerView themeRecyclerView;
    /**
     * Static and reassigned on every onCreate, so it always refers to the adapter of the latest
     * screen.
     */
    public static ThemeAdapter themeAdapter;

    // Opens the theme preview for the selected border when a pending navigation was requested.
    public BroadcastReceiver themePreviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the pending target is the preview screen; any other value of
            // AppNavState.target makes the broadcast a no-op.
            if (AppNavState.target.equals("ThemePreviewActivity")) {
                Intent previewIntent = new Intent(SelectThemeActivity.this, ThemePreviewActivity.class);
                // The saved "selectedBorder" index selects a theme by list position, defaulting to
                // 0. A stored 3 opens theme_4, and an index outside 0..15 makes ArrayList.get
                // throw.
                previewIntent.putExtra(AppNavState.themeNameExtra, themes.get(AppNavState.prefs.getInt("selectedBorder", 0)).name);
                previewIntent.putExtra("current_theme_color", themes.get(AppNavState.prefs.getInt("selectedBorder", 0)).colors);
                SelectThemeActivity.this.startActivity(previewIntent);
                // Clearing the target means a second broadcast does not open another preview until
                // a new target is set.
                AppNavState.target = "";
            }
        }
    };

    public ImageView backButton;
    public TextView toolbarTitle;
    /**
     * Filled in onCreate in order theme_1 to theme_16, so position i holds theme_(i+1); the
     * receiver relies on this ordering.
     */
    public ArrayList<ColorItem> themes = new ArrayList<>();

    public ImageView previewButton;
    public FrameLayout amBannerContainer;
    public com.google.android.gms.ads.AdView adBannerView;

    public FrameLayout fanBannerContainer;
    public AdView fanAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.lordevel.lighting.R.layout.activity_select_theme);

        instance = this;

        // Assigned here because the receiver reads it, and onResume registers that receiver only
        // after onCreate has run.
        AppNavState.prefs = getSharedPreferences("aspi.borderlight", Context.MODE_PRIVATE);
        // runBackgroundWork runs on its own thread so onCreate continues building the screen
        // without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SelectThemeActivity.this.runBackgroundWork();
            }
        }).start();

        backButton = findViewById(com.lordevel.lighting.R.id.btnBack);
        toolbarTitle = findViewById(com.lordevel.lighting.R.id.toolbarTitle);

        previewButton = findViewById(com.lordevel.lighting.R.id.iv_preview);


        themeRecyclerView = findViewById(com.lordevel.lighting.R.id.rv_select_theme);

        toolbarTitle.setText("EDGE Lighting");

        // Lets the layout extend past the screen decorations, on top of the fullscreen flag set
        // earlier.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        backButton.setOnClickListener(SelectThemeActivity.this);
        previewButton.setOnClickListener(SelectThemeActivity.this);

        themeRecyclerView.setHasFixedSize(true);

        // Cleared first so the list holds exactly the sixteen entries added below.
        themes.clear();
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_1), AppNavState.theme1Colors, "theme_1"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_2), AppNavState.theme2Colors, "theme_2"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_3), AppNavState.theme3Colors, "theme_3"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_4), AppNavState.theme4Colors, "theme_4"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_5), AppNavState.theme5Colors, "theme_5"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_6), AppNavState.theme6Colors, "theme_6"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_7), AppNavState.theme7Colors, "theme_7"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_8), AppNavState.theme8Colors, "theme_8"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_9), AppNavState.theme9Colors, "theme_9"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_10), AppNavState.theme10Colors, "theme_10"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_11), AppNavState.theme11Colors, "theme_11"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_12), AppNavState.theme12Colors, "theme_12"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_13), AppNavState.theme13Colors, "theme_13"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_14), AppNavState.theme14Colors, "theme_14"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_15), AppNavState.theme15Colors, "theme_15"));
        themes.add(new ColorItem(getDrawableUri(com.lordevel.lighting.R.drawable.ic_theme_16), AppNavState.theme16Colors, "theme_16"));

        // Two columns, scrolling vertically, not reversed.
        themeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // The adapter receives both the activity and the application context along with the shared
        // themes list.
        themeAdapter = new ThemeAdapter(this, SelectThemeActivity.this.getApplicationContext(), themes);
        themeRecyclerView.setAdapter(themeAdapter);


        amBannerContainer = findViewById(com.lordevel.lighting.R.id.am_banner_container);
        adBannerView = new com.google.android.gms.ads.AdView(this);

        // A plain request with no extra targeting, for a standard banner under the configured
        // AdMob unit id.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adBannerView.setAdUnitId(AdConfig.amBanner);
        adBannerView.loadAd(adRequest);
        adBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // The loaded banner replaces whatever the container held; any failure while
                // swapping views is only printed.
                try {
                    amBannerContainer.removeAllViews();
                    amBannerContainer.addView(adBannerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Falls back to a Facebook Audience Network banner.
                fanBannerContainer = findViewById(com.lordevel.lighting.R.id.fan_banner_container);

                // Instantiate an AdView object.
                fanAdView = new AdView(SelectThemeActivity.this, AdConfig.fanBanner, AdSize.BANNER_HEIGHT_50);

                // Add the ad view to the banner container, in place of any earlier one
                amBannerContainer.removeAllViews();
                // The fallback banner goes into the same container the AdMob banner would use.
                amBannerContainer.addView(fanAdView);

                // Request an ad
                AdListener fanAdListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                // The load config carries the listener built above, whose callbacks all leave the
                // view unchanged.
                fanAdView.loadAd(fanAdView.buildLoadAdConfig().withAdListener(fanAdListener).build());
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    public final String getDrawableUri(int id) {
        String drawableUri = "android.resource://";
        drawableUri += getPackageName();
        drawableUri += "/";
        drawableUri += id;
        return Uri.parse(drawableUri).toString();
    }

    @Override
    public void onClick(View v) {
        // The back button leaves the screen through onBackPressed.
        switch (v.getId()) {
            case com.lordevel.lighting.R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The AdMob view is created in every onCreate, so it is destroyed unconditionally; the
        // Audience Network view exists only after an AdMob failure, hence the null check.
        adBannerView.destroy();
        if (fanAdView != null) {
            fanAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        // Touches are blocked while paused so taps on the grid are ignored until onResume clears
        // the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
        // Registered again by onResume, so a paused screen opens no preview.
        unregisterReceiver(themePreviewReceiver);
    }

    @Override
    public void onResume() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onResume();

        // Listens only for the action formed by the package name plus ".ThemePreviewActivity", and
        // only while the screen is resumed.
        registerReceiver(themePreviewReceiver, new IntentFilter(getPackageName() + ".ThemePreviewActivity"));
    }
}
