/*
 * Settings screen for the edge-light border that reads saved values from the shared preferences
 * into six colour swatches, speed and size bars, corner-radius bars and notch-shape bars, and
 * writes each change straight back. Tapping a swatch opens a colour-wheel dialog whose OK stores
 * the colour in that swatch's slot of the MainFragment colour array and re-tints all swatches.
 * Apply checks whether this app's live wallpaper is the current one; if not, it opens a dialog
 * whose switch launches the system chooser for ServiceEdgeLighting, and onResume later syncs that
 * switch. onCreate also may show a rating prompt from remote flags, starts background work on a
 * thread, and loads a banner with a fallback. AppNavState.prefs is the shared store every bind
 * call and listener uses, so it is set before any of them run.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.common.ads.config.AdConfig;
import ads.AdsConfig;
import app.borderlight.MainFragment;
import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;


import com.google.android.gms.ads.AdRequest;
import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.service.ServiceEdgeLighting;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PositiveButtonOnClickListener;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * Fields hold views looked up in onCreate; onClick, onResume and the inner listeners read them
 * afterwards, so they are only valid once onCreate has run.
 */
public class TAEdgeLightingSettingActivity extends BaseAppActivity implements View.OnClickListener {
    public com.google.android.gms.ads.AdView bannerAd;
    public RelativeLayout notchLayout;
    public FrameLayout bannerContainer;
    public AdView fbAdView;
    public TextView toolbarTitle;
    public TextView resetButton;
    public TextView applyButton;
    public ImageView backButton;
    /**
     * Start colour of every picker dialog; -1 is the int 0xFFFFFFFF, which is opaque white.
     */
    public int selectedColor = -1;
    public Switch notchSwitch;
    /**
     * alertSwitch and serviceDialog stay null until Apply opens the service dialog, and onResume
     * uses a non-null alertSwitch as the sign that the dialog exists.
     */
    public Switch alertSwitch;
    public Dialog serviceDialog;
    public LinearLayout notchOptions;
    public LinearLayout applyBorderLayout;
    public Space notchSpace;

    /**
     * One instance per swatch; colorIndex is that swatch's slot, 0 to 5, in the array from
     * MainFragment.loadColors.
     */
    public class ColorPickClickListener implements View.OnClickListener {

        public final int colorIndex;

        public ColorPickClickListener(int colorIndex) {
            this.colorIndex = colorIndex;
        }

        @Override
        public void onClick(View view) {
            // Kept in a local so the anonymous listeners below can pass the activity as a Context.
            TAEdgeLightingSettingActivity activity = TAEdgeLightingSettingActivity.this;
            final ColorPickerDialogBuilder picker = new ColorPickerDialogBuilder(activity);
            picker.builder.setTitle("Choose color");
            // Only slot 0 of the picker's initial colours is set, so the dialog opens on
            // selectedColor.
            picker.initialColor[0] = selectedColor;

            ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(1);
            picker.colorPickerView.setRenderer(renderer);
            picker.colorPickerView.setDensity(12);

            OnColorChangedListener colorListener = new OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                }
            };
            picker.colorPickerView.colorChangedListeners.add(colorListener);

            // OK stores the picked colour in this swatch's slot and re-tints the swatches.
            ColorPickerClickListener pickListener = new ColorPickerClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    int[] colors = MainFragment.loadColors(activity);
                    // The selectedColor here is the dialog's parameter, which shadows the activity
                    // field of the same name, so the field is left unchanged. colorIndex indexes
                    // the loaded array directly, so it must hold at least six entries.
                    colors[colorIndex] = selectedColor;
                    MainFragment.saveColors(activity, colors);
                    applyColorTints();
                }
            };
            AlertDialog.Builder dialogBuilder = picker.builder;
            PositiveButtonOnClickListener positiveListener = new PositiveButtonOnClickListener(picker, pickListener);
            dialogBuilder.setPositiveButton("ok", positiveListener);
            DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog; nothing is saved, so the swatch keeps its
                    // stored colour.
                    dialog.dismiss();
                }
            };
            dialogBuilder.setNegativeButton("cancel", negativeListener);

            // Preselect the initial color in the picker view
            Context context = dialogBuilder.getContext();
            ColorPickerView pickerView = picker.colorPickerView;
            Integer[] initialColors = picker.initialColor;
            // The selection index and initial colours are put on the view directly rather than
            // through builder setters.
            int selectedIndex = picker.getStartOffset(initialColors);
            pickerView.initialColors = initialColors;
            pickerView.colorSelection = selectedIndex;
            Integer initialColor = initialColors[selectedIndex];
            // The null check avoids unboxing a null slot, which would throw; an empty slot falls
            // back to -1, opaque white.
            pickerView.setInitialColor(initialColor == null ? -1 : initialColor, true);
            picker.colorPickerView.setShowBorder(true);

            // The slider spans the dialog width. Its height comes from default_slider_height.
            LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
            (picker.lightnessSlider = new LightnessSlider(context)).setLayoutParams(lightnessParams);
            // addView appends, so the lightness slider sits below the wheel and the alpha slider
            // below it. Linking each slider to the wheel lets its changes feed back into the
            // picked colour.
            picker.pickerContainer.addView(picker.lightnessSlider);
            picker.colorPickerView.setLightnessSlider(picker.lightnessSlider);
            picker.lightnessSlider.setColor(picker.getStartColor(picker.initialColor));
            picker.lightnessSlider.setShowBorder(true);

            LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
            (picker.alphaSlider = new AlphaSlider(context)).setLayoutParams(alphaParams);
            picker.pickerContainer.addView(picker.alphaSlider);
            picker.colorPickerView.setAlphaSlider(picker.alphaSlider);
            picker.alphaSlider.setColor(picker.getStartColor(picker.initialColor));
            picker.alphaSlider.setShowBorder(true);

            // The dialog is created only after both sliders are in pickerContainer, so it shows
            // them.
            picker.builder.create().show();
        }
    }

    /**
     * Finishes the theme list and theme preview screens through their static instance fields when
     * they are still alive, so Back leaves all three screens at once instead of returning to the
     * theme flow.
     */
    @Override
    public void onBackPressed() {
        if (SelectThemeActivity.instance != null)
            SelectThemeActivity.instance.finish();
        if (ThemePreviewActivity.instance != null)
            ThemePreviewActivity.instance.finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.lordevel.lighting.R.layout.activity_ta_edge_lighting_setting);
        // This must run before every AppNavState.prefs read below, because the bind calls and the
        // notch restore all read from it.
        AppNavState.prefs = getSharedPreferences("aspi.borderlight", MODE_PRIVATE);

        // Rating prompt: shown at once, on every second or on every third visit, by show_rate
        if (AdsConfig.adsData != null) {
            if (AppUtils.isNetworkAvailable(TAEdgeLightingSettingActivity.this)) {
                // adsData is checked again with its size and nested flags, so a missing entry or
                // flag skips the prompt instead of throwing.
                if (AdsConfig.adsData != null && AdsConfig.adsData.size() > 0
                        && AdsConfig.adsData.get(0).flags != null && AdsConfig.adsData.get(0).flags.showRate != null) {
                    // With show_rate 1 the prompt shows on every visit while isRated is 0; a value
                    // other than 1, 2 or 3 shows nothing.
                    if (AdsConfig.adsData.get(0).flags.showRate.value == 1) {
                        // isRated is read from prefs.preferences, a different store than
                        // AppNavState.prefs; 0, also the default when the key is absent, means the
                        // prompt is still due.
                        if (prefs.preferences.getInt("isRated",0) == 0) {
                            showRateDialog();
                        }
                    } else if (AdsConfig.adsData.get(0).flags.showRate.value == 2) {
                        if (prefs.preferences.getInt("isRated",0) == 0) {
                            // adPosition is a static counter, so it survives between visits but
                            // not a process restart. It only advances while isRated is 0. With
                            // show_rate 2 it goes 0→1 with no prompt, then 1→2, which shows the
                            // prompt and resets it to 0. The result is one prompt every second
                            // visit.
                            AdsConfig.adPosition++;
                            if (AdsConfig.adPosition == 2) {
                                showRateDialog();
                                AdsConfig.adPosition = 0;
                            }
                        }
                    } else if (AdsConfig.adsData.get(0).flags.showRate.value == 3) {
                        if (prefs.preferences.getInt("isRated",0) == 0) {
                            // Same counter as show_rate 2, but the prompt fires on reaching 3: 1
                            // and 2 are skipped, the third visit shows it and resets to 0.
                            AdsConfig.adPosition++;
                            if (AdsConfig.adPosition == 3) {
                                showRateDialog();
                                AdsConfig.adPosition = 0;
                            }
                        }
                    }
                }
            }
        }
        // runBackgroundWork runs on its own thread, so onCreate goes on without waiting; Android
        // forbids touching views from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runBackgroundWork();
            }
        }).start();
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        resetButton = findViewById(R.id.iv_resetColor);
        final SeekBar speedSeekBar = findViewById(com.lordevel.lighting.R.id.sb_speed);
        final SeekBar borderSizeSeekBar = findViewById(com.lordevel.lighting.R.id.sb_size);
        final SeekBar topRadiusSeekBar = findViewById(com.lordevel.lighting.R.id.sb_radius_top);
        final SeekBar bottomRadiusSeekBar = findViewById(com.lordevel.lighting.R.id.sb_radius_bottom);
        this.notchSwitch = findViewById(com.lordevel.lighting.R.id.sw_enable_notch_shape);
        this.notchOptions = findViewById(com.lordevel.lighting.R.id.ll_enable_notch);
        final SeekBar notchHeightSeekBar = findViewById(com.lordevel.lighting.R.id.seekbar_notch_height);
        final SeekBar notchCenterWidthSeekBar = findViewById(com.lordevel.lighting.R.id.seekbar_notch_center_width);
        final SeekBar notchSidesWidthSeekBar = findViewById(com.lordevel.lighting.R.id.seekbar_notch_sides_width);
        final SeekBar notchTopWidthSeekBar = findViewById(com.lordevel.lighting.R.id.seekbar_notch_width_top);
        final SeekBar notchBottomWidthSeekBar = findViewById(com.lordevel.lighting.R.id.seekbar_notch_width_bottom);
        this.applyBorderLayout = findViewById(com.lordevel.lighting.R.id.ly_apply_border);
        this.applyButton = findViewById(com.lordevel.lighting.R.id.iv_apply_border);
        TextView colorPick1 = findViewById(com.lordevel.lighting.R.id.tv_color1);
        TextView colorPick2 = findViewById(com.lordevel.lighting.R.id.tv_color2);
        TextView colorPick3 = findViewById(com.lordevel.lighting.R.id.tv_color3);
        TextView colorPick4 = findViewById(com.lordevel.lighting.R.id.tv_color4);
        TextView colorPick5 = findViewById(com.lordevel.lighting.R.id.tv_color5);
        TextView colorPick6 = findViewById(com.lordevel.lighting.R.id.tv_color6);
        notchLayout = findViewById(R.id.rl_enable_notch);
        notchSpace = findViewById(R.id.notch_ly_space);
        toolbarTitle.setText("Edge Border");

        // Drawable.setTint exists from API 21, so older devices skip tinting and the swatches keep
        // their layout backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyColorTints();
        }
        // tv_color1 to tv_color6 map to slots 0 to 5, the same order applyColorTints tints them
        // in.
        bindColorView(com.lordevel.lighting.R.id.tv_color1, 0);
        bindColorView(com.lordevel.lighting.R.id.tv_color2, 1);
        bindColorView(com.lordevel.lighting.R.id.tv_color3, 2);
        bindColorView(com.lordevel.lighting.R.id.tv_color4, 3);
        bindColorView(com.lordevel.lighting.R.id.tv_color5, 4);
        bindColorView(com.lordevel.lighting.R.id.tv_color6, 5);
        // Speed and size use bindSeekBar, which does not touch the help flag; the radius and notch
        // bars use bindRadiusSeekBar, which raises it while dragging.
        bindSeekBar(com.lordevel.lighting.R.id.sb_speed, "aspi.borderlight.cyclespeed");
        bindSeekBar(com.lordevel.lighting.R.id.sb_size, "aspi.borderlight.bordersize");
        bindRadiusSeekBar(com.lordevel.lighting.R.id.sb_radius_bottom, "aspi.borderlight.radiusbottom");
        bindRadiusSeekBar(com.lordevel.lighting.R.id.sb_radius_top, "aspi.borderlight.radiustop");
        bindRadiusSeekBar(com.lordevel.lighting.R.id.seekbar_notch_height, "aspi.borderlight.notchheight");
        bindRadiusSeekBar(com.lordevel.lighting.R.id.seekbar_notch_center_width, "aspi.borderlight.notchmiddlewidth");
        bindRadiusSeekBar(com.lordevel.lighting.R.id.seekbar_notch_sides_width, "aspi.borderlight.notchsideswidth");
        bindRadiusSeekBar(com.lordevel.lighting.R.id.seekbar_notch_width_bottom, "aspi.borderlight.notchsideweighthbottom");
        bindRadiusSeekBar(com.lordevel.lighting.R.id.seekbar_notch_width_top, "aspi.borderlight.notchsideweighthtop");
        // setChecked runs here before the listener is attached below, so restoring the saved state
        // does not fire NotchSwitchListener. Writing the value back also stores an explicit false
        // when the key was missing.
        if (AppNavState.prefs.getBoolean("aspi.borderlight.enablenotch", false)) {
            notchOptions.setVisibility(View.VISIBLE);
            notchSpace.setVisibility(View.GONE);
            AppNavState.prefs.edit().putBoolean("aspi.borderlight.enablenotch", true).apply();
            notchSwitch.setChecked(true);
        } else {
            notchOptions.setVisibility(View.GONE);
            notchSpace.setVisibility(View.VISIBLE);
            AppNavState.prefs.edit().putBoolean("aspi.borderlight.enablenotch", false).apply();
            notchSwitch.setChecked(false);
        }
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // Attached only after the restore above, so only user toggles reach it.
        notchSwitch.setOnCheckedChangeListener(new NotchSwitchListener());

        // The banner is built in code and put in the container only once it loads, so nothing
        // shows until then.
        bannerContainer = findViewById(R.id.am_banner_container);
        bannerAd = new com.google.android.gms.ads.AdView(this);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        bannerAd.setAdUnitId(AdConfig.amBanner);
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    // Clearing first lets a second onAdLoaded, for example after a refresh, re-add
                    // the same AdView instead of adding a view that already has this parent, which
                    // would throw.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerAd);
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

            // Falls back to a Facebook banner when the first banner fails
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Sized with BANNER_HEIGHT_50 and put in place of whatever the container holds.
                fbAdView = new AdView(TAEdgeLightingSettingActivity.this, AdConfig.fanBanner, AdSize.BANNER_HEIGHT_50);
                bannerContainer.removeAllViews();
                bannerContainer.addView(fbAdView);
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
                // The listener's callbacks are empty, so the fallback banner stays in the
                // container whether or not it loads.
                fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(adListener).build());
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Reads the stored array fresh on each call, so the swatches show whatever saveColors last
     * wrote. The array needs at least six entries, one per swatch.
     */
    public void applyColorTints() {
        int[] colors = MainFragment.loadColors(this);
        findViewById(R.id.tv_color1).getBackground().setTint(colors[0]);
        findViewById(R.id.tv_color2).getBackground().setTint(colors[1]);
        findViewById(R.id.tv_color3).getBackground().setTint(colors[2]);
        findViewById(R.id.tv_color4).getBackground().setTint(colors[3]);
        findViewById(R.id.tv_color5).getBackground().setTint(colors[4]);
        findViewById(R.id.tv_color6).getBackground().setTint(colors[5]);
    }

    /**
     * Each known bar gets its own default when its key is absent: for example, on a fresh install
     * radiustop has no value, so the top radius bar starts at 30, and the notch height bar at 80.
     * An id outside the switch keeps its layout progress.
     */
    public final void bindRadiusSeekBar(final int seekBarId, final String prefKey) {
        final SeekBar seekBar = findViewById(seekBarId);
        switch (seekBarId) {
            case R.id.sb_radius_bottom:
            case R.id.sb_radius_top:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 30));
                break;
            case R.id.seekbar_notch_center_width:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 88));
                break;
            case R.id.seekbar_notch_height:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 80));
                break;
            case R.id.seekbar_notch_sides_width:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 92));
                break;
            case R.id.seekbar_notch_width_bottom:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 98));
                break;
            case R.id.seekbar_notch_width_top:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 43));
                break;
        }
        // The listener is attached after setProgress, so restoring the saved value neither writes
        // it back nor raises the help flag.
        seekBar.setOnSeekBarChangeListener(new PrefSeekBarHelpListener(prefKey));
    }

    /**
     * Defaults when the key is absent: border size 20, cycle speed 10.
     */
    public final void bindSeekBar(final int seekBarId, final String prefKey) {
        final SeekBar seekBar = findViewById(seekBarId);
        switch (seekBarId) {
            case R.id.sb_size:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 20));
                break;
            case R.id.sb_speed:
                seekBar.setProgress(AppNavState.prefs.getInt(prefKey, 10));
                break;
        }
        seekBar.setOnSeekBarChangeListener(new PrefSeekBarListener(prefKey));
    }

    /**
     * Each swatch gets its own listener carrying its slot index.
     */
    public final void bindColorView(final int viewId, final int colorIndex) {
        findViewById(viewId).setOnClickListener(new ColorPickClickListener(colorIndex));
    }

    // Both banners end with the screen, so neither reports to it afterwards.
    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerAd.destroy();
        // fbAdView is only set once the first banner has failed, so it may be null here.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The window ignores touches from pause until onResume clears FLAG_NOT_TOUCHABLE.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Clears the flag onPause set, so touches work again once the screen is back in front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // With enableimage off, the apply area gets the ic_transparent drawable; with it on, a
        // plain colour resource, which getDrawable returns as a ColorDrawable.
        if (!AppNavState.prefs.getBoolean("aspi.borderlight.enableimage", false)) {
            applyBorderLayout.setBackground(getResources().getDrawable(R.drawable.ic_transparent));

        } else
            applyBorderLayout.setBackground(getResources().getDrawable(R.color.transparent));
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);

        // getWallpaperInfo returns null when a static wallpaper is set, so this branch covers both
        // no live wallpaper and another app's live wallpaper. Coming back from the chooser, the
        // dialog is closed and its switch set to match the result.
        if (wallpaperManager.getWallpaperInfo() == null || !wallpaperManager.getWallpaperInfo().getPackageName().equals(getPackageName())) {
            if (alertSwitch != null) {
                serviceDialog.dismiss();
                // setChecked(false) passes false to the switch listener, which acts only on true,
                // so no new chooser is launched.
                alertSwitch.setChecked(false);
            }
        } else {
            if (alertSwitch != null) {
                serviceDialog.dismiss();
                alertSwitch.setChecked(true);
            }
        }
        setSw_shape(notchLayout);
        super.onResume();
    }

    /**
     * Dispatches by view id: Back behaves like the system back key, reset restores the default
     * colours, and Apply checks the live wallpaper.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(final View view) {
        final int id = view.getId();
        if (id != com.lordevel.lighting.R.id.btnBack) {
            if (id != com.lordevel.lighting.R.id.iv_apply_border) {
                if (id == com.lordevel.lighting.R.id.iv_resetColor) {
                    // Resets the selected theme to index 0 and, when the theme list's static
                    // adapter still exists, redraws it so its selection matches.
                    AppNavState.prefs.edit().putInt("selectedBorder", 0).apply();
                    if (SelectThemeActivity.themeAdapter != null) {
                        SelectThemeActivity.themeAdapter.notifyDataSetChanged();
                    }
                    // Six fixed colours in slot order 0 to 5, replacing any colours the user
                    // picked.
                    MainFragment.saveColors(getApplicationContext(), new int[]{Color.parseColor("#ff0000"), Color.parseColor("#ff00ff"), Color.parseColor("#00ffff"), Color.parseColor("#00ff00"), Color.parseColor("#0000ff"), Color.parseColor("#ffff00")});
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        applyColorTints();
                    }
                }
            } else {
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                // Same test as in onResume: true when the current wallpaper is not this app's live
                // wallpaper.
                if (wallpaperManager.getWallpaperInfo() == null || !wallpaperManager.getWallpaperInfo().getPackageName().equals(getPackageName())) {
                    this.serviceDialog = new Dialog(this, com.lordevel.lighting.R.style.ThemeWithoutCorners);
                    this.serviceDialog.setCancelable(false);
                    // FEATURE_NO_TITLE has to be requested before setContentView.
                    this.serviceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.serviceDialog.setCanceledOnTouchOutside(true);
                    // A fully transparent window, so only the layout's own background shows.
                    this.serviceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    this.serviceDialog.setContentView(com.lordevel.lighting.R.layout.enable_service_dialog_d);
                    this.serviceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // A new dialog and switch are made on each Apply, replacing the previous ones,
                    // so onResume always syncs the latest.
                    this.alertSwitch = this.serviceDialog.findViewById(com.lordevel.lighting.R.id.sw_alert);
                    this.alertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                // The system live-wallpaper action with the component extra opens
                                // the chooser preview for ServiceEdgeLighting directly instead of
                                // the full wallpaper list.
                                final Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(TAEdgeLightingSettingActivity.this, ServiceEdgeLighting.class));
                                TAEdgeLightingSettingActivity.this.startActivity(intent);
                                TAEdgeLightingSettingActivity.this.overridePendingTransition(com.lordevel.lighting.R.anim.ani_fade_in, com.lordevel.lighting.R.anim.ani_fade_out);
                                MainDesActivity.ratingDialogShown = true;
                            }
                        }
                    });
                    this.serviceDialog.show();
                    // Returning here keeps the success toast from showing while the dialog is
                    // open; it appears only when the wallpaper is already active.
                    return;
                }
                Toast.makeText(getApplicationContext(), "Apply Success", Toast.LENGTH_SHORT).show();
            }
        } else {
            onBackPressed();
        }

    }

    /**
     * Mirrors the restore in onCreate: exactly one of notchOptions and notchSpace is visible, and
     * the saved flag follows the switch.
     */
    public class NotchSwitchListener implements CompoundButton.OnCheckedChangeListener {

        public NotchSwitchListener() {
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                notchOptions.setVisibility(View.VISIBLE);
                notchSpace.setVisibility(View.GONE);
                AppNavState.prefs.edit().putBoolean("aspi.borderlight.enablenotch", true).apply();
                return;
            }
            notchOptions.setVisibility(View.GONE);
            notchSpace.setVisibility(View.VISIBLE);
            AppNavState.prefs.edit().putBoolean("aspi.borderlight.enablenotch", false).apply();
        }
    }

    /**
     * Used by the radius and notch bars. Every progress change is saved, and showconfighelp is
     * true only while a finger is on the bar.
     */
    public class PrefSeekBarHelpListener implements SeekBar.OnSeekBarChangeListener {
        public final String prefKey;

        public PrefSeekBarHelpListener(final String prefKey) {
            this.prefKey = prefKey;
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // apply() writes asynchronously, and it runs on every step of a drag, so each
            // intermediate value is queued in turn and the last one wins.
            AppNavState.prefs.edit().putInt(prefKey, progress).apply();
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
            AppNavState.prefs.edit().putBoolean("aspi.borderlight.showconfighelp", true).apply();
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            AppNavState.prefs.edit().putBoolean("aspi.borderlight.showconfighelp", false).apply();
        }
    }

    /**
     * Used by the speed and size bars: saves every progress change and, unlike
     * PrefSeekBarHelpListener, leaves the help flag alone.
     */
    public class PrefSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public final String prefKey;

        public PrefSeekBarListener(final String prefKey) {
            this.prefKey = prefKey;
        }

        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            AppNavState.prefs.edit().putInt(prefKey, progress).apply();
        }

        public void onStartTrackingTouch(final SeekBar seekBar) {
        }

        public void onStopTrackingTouch(final SeekBar seekBar) {
        }
    }
}
