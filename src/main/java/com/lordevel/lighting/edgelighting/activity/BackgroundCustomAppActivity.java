/*
 * Lets the user pick a border-lighting background from three paged fragments (image, Unsplash,
 * colour) and apply the app's live wallpaper service. onCreate may first show a rating dialog,
 * driven by the first entry of the remote ad config and the isRated preference. It then starts
 * background work, wires the tab buttons to pager pages, and loads a Google banner that falls back
 * to a Facebook banner if loading fails. The apply button opens a dialog whose switch launches the
 * system live-wallpaper preview for ServiceEdgeLighting. onResume then checks the active wallpaper
 * to show or hide the apply button and to sync and close that dialog.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.common.ads.config.AdConfig;
import ads.AdsConfig;
import app.borderlight.ColorBackgroundFragment;
import app.borderlight.ImageBackgroundFragment;
import app.borderlight.UnsplashBackgroundFragment;
import app.gallery.FragmentListAdapter;
import app.ui.listener.BackgroundPageListener;
import app.utils.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.service.ServiceEdgeLighting;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BackgroundCustomAppActivity extends BaseAppActivity implements View.OnClickListener {
    public ImageView backButton, unsplashTabButton, colorTabButton, imageTabButton;
    public ViewPager viewPager;
    public TextView toolbarTitle;
    public FragmentListAdapter pagerAdapter;
    public TextView applyText;
    public FrameLayout adContainer;
    public Switch alertSwitch;
    /**
     * Stays null, as does alertSwitch, until the apply button is first tapped; onResume relies on
     * alertSwitch being null to skip the dialog handling.
     */
    public Dialog applyDialog;
    public com.google.android.gms.ads.AdView bannerAd;
    /**
     * Only created when the Google banner fails to load, so it may stay null for the life of the
     * screen.
     */
    public AdView facebookAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_background_custom);

        // The rating step decides after how many visits the rating dialog is shown
        if (AdsConfig.adsData != null && AppUtils.isNetworkAvailable(BackgroundCustomAppActivity.this)) {
            if (AdsConfig.adsData != null && AdsConfig.adsData.size() > 0) {
                if (AdsConfig.adsData.get(0).flags != null && AdsConfig.adsData.get(0).flags.showRate != null) {
                    // With show_rate 3, the shared static adPosition goes 1, 2, 3 over three
                    // visits; the dialog shows on the third and the count restarts at 0. Step 1
                    // shows it on every visit, and any other step never does. None of this runs
                    // once isRated is non-zero.
                    if (AdsConfig.adsData.get(0).flags.showRate.value == 1 && prefs.preferences.getInt("isRated", 0) == 0) {
                        showRateDialog();
                    } else if (AdsConfig.adsData.get(0).flags.showRate.value == 2 && prefs.preferences.getInt("isRated", 0) == 0) {
                        // adPosition is a static field on AdsConfig, so the count survives across
                        // separate openings of this screen. With step 2, the first visit raises it
                        // to 1 and shows nothing, and the second raises it to 2, shows the dialog
                        // and resets it to 0.
                        AdsConfig.adPosition++;
                        if (AdsConfig.adPosition == 2) {
                            showRateDialog();
                            AdsConfig.adPosition = 0;
                        }
                    } else if (AdsConfig.adsData.get(0).flags.showRate.value == 3 && prefs.preferences.getInt("isRated", 0) == 0) {
                        AdsConfig.adPosition++;
                        if (AdsConfig.adPosition == 3) {
                            showRateDialog();
                            AdsConfig.adPosition = 0;
                        }
                    }
                }
            }
        }
        // runBackgroundWork runs on a plain worker thread, so any view work inside it has to be posted back
        // to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runBackgroundWork();
            }
        }).start();
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        applyText = findViewById(R.id.tv_apply);
        colorTabButton = findViewById(R.id.color_bg_tab);
        unsplashTabButton = findViewById(R.id.unsplash_bg_tab);
        imageTabButton = findViewById(R.id.img_bg_tab);
        viewPager = findViewById(R.id.viewPager);

        toolbarTitle.setText("Background");

        // With three pages and a limit of 2, every page is always within reach of the current one,
        // so no fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        // The order of these adds fixes the page indices, 0 image, 1 Unsplash, 2 colour, which the
        // tab clicks in onClick rely on.
        pagerAdapter.fragments.add(new ImageBackgroundFragment());
        pagerAdapter.fragments.add(new UnsplashBackgroundFragment());
        pagerAdapter.fragments.add(new ColorBackgroundFragment());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new BackgroundPageListener(this));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        backButton.setOnClickListener(this);
        applyText.setOnClickListener(this);
        colorTabButton.setOnClickListener(this);
        unsplashTabButton.setOnClickListener(this);
        imageTabButton.setOnClickListener(this);

        adContainer = findViewById(R.id.am_banner_container);
        // The banner is created in code and only put into adContainer once it has loaded, so the
        // container stays empty until then.
        bannerAd = new com.google.android.gms.ads.AdView(this);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        bannerAd.setAdUnitId(AdConfig.amBanner);
        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    // Clearing first keeps at most one banner in the container if the load
                    // callback runs more than once.
                    adContainer.removeAllViews();
                    adContainer.addView(bannerAd);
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

            // Falls back to a Facebook banner when the first banner fails to load
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The Facebook view goes into the container before it has loaded, and its listener
                // ignores every event, so a failed load leaves an empty banner slot.
                facebookAdView = new AdView(BackgroundCustomAppActivity.this, AdConfig.fanBanner, AdSize.BANNER_HEIGHT_50);
                adContainer.removeAllViews();
                adContainer.addView(facebookAdView);
                com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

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

                AdView.AdViewLoadConfig loadAdConfig = facebookAdView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build();
                facebookAdView.loadAd(loadAdConfig);
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The resource IDs of the views registered in onCreate select the action; any other view
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.tv_apply:
                // A new dialog is built on every tap and replaces the fields, so onResume always
                // acts on the most recent one.
                applyDialog = new Dialog(BackgroundCustomAppActivity.this, R.style.ThemeWithoutCorners);
                applyDialog.setCancelable(false);
                applyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                applyDialog.setCanceledOnTouchOutside(true);
                // A fully transparent window, so only the dialog layout's own background shows.
                applyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                applyDialog.setContentView(R.layout.enable_service_dialog_d);
                // Set after setContentView so the dialog spans the full screen width but is only
                // as tall as its content.
                applyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                alertSwitch = applyDialog.findViewById(R.id.sw_alert);
                alertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only turning the switch on acts here; turning it off starts nothing.
                        if (isChecked) {
                            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                            // Naming the component in this extra opens the system preview for this
                            // service directly, rather than a general wallpaper list.
                            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                    new ComponentName(BackgroundCustomAppActivity.this, ServiceEdgeLighting.class));
                            startActivity(intent);
                            overridePendingTransition(R.anim.ani_fade_in, R.anim.ani_fade_out);
                            MainDesActivity.ratingDialogShown = true;
                        }
                    }
                });
                applyDialog.show();
                break;
            case R.id.color_bg_tab:
                // Index 2 is the colour fragment, the third page added in onCreate.
                viewPager.setCurrentItem(2);
                break;
            case R.id.unsplash_bg_tab:
                viewPager.setCurrentItem(1);
                break;
            case R.id.img_bg_tab:
                viewPager.setCurrentItem(0);
                break;
        }
    }


    // Both banners end with the screen, so neither reports to it afterwards.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd is always created in onCreate, while the Facebook view only exists after the
        // fallback ran, hence the null check.
        bannerAd.destroy();
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        // getWallpaperInfo returns null when a static image rather than a live wallpaper is set,
        // and that case counts as not applied.
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        if (info == null || !info.getPackageName().equals(getPackageName())) {
            if (alertSwitch != null) {
                // On return from the wallpaper preview the dialog is closed and the switch is set
                // to whether this app's live wallpaper is now active.
                applyDialog.dismiss();
                alertSwitch.setChecked(false);
            }
            applyText.setVisibility(View.VISIBLE);
        } else {
            if (alertSwitch != null) {
                applyDialog.dismiss();
                alertSwitch.setChecked(true);
            }
            applyText.setVisibility(View.GONE);
        }
        super.onResume();
    }

}
