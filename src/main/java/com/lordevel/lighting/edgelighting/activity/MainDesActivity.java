/*
 * Runs the app's main screen: a side drawer, a fragment container holding MainFragment, and the
 * prompts shown around it at startup. onCreate asks for storage permissions and may show an
 * autostart dialog on a few device brands. When the network is up, it also starts the two ad SDKs
 * and shows one popup ad picked at random from AdsConfig. Drawer items write a screen name into
 * AppNavState.target, and a broadcast receiver, registered only between onResume and onPause,
 * reads that name to start the matching screen. Each resume also syncs the wallpaper switch with
 * the active live wallpaper and may show the rate dialog on a schedule set by the ad flags.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import ads.AdsConfig;
import ads.DismissDialogListener;
import ads.PopupAd;
import ads.RateAppListener;
import ads.RateDialogListener;
import app.borderlight.MainFragment;
import app.ui.listener.AutoStartClickListener;
import app.ui.listener.MainDesClickListener;
import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;
import com.google.android.gms.internal.ads.MobileAdsInitializer;

import com.lordevel.lighting.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Random;

public class MainDesActivity extends BaseAppActivity implements NavigationView.OnNavigationItemSelectedListener {


    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public ImageView toggleView;
    public FrameLayout frameContainer;


    /**
     * The screen to open is chosen from AppNavState.target, not from the intent action. The
     * field is reset to "" after starting the screen, so a repeated broadcast opens nothing until
     * it is set again. Any other value is ignored.
     */
    public BroadcastReceiver navigationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Start Activity
            if (AppNavState.target.equals("AboutAppActivity")) {
                startActivity(new Intent(MainDesActivity.this, AboutUsAppActivity.class));
                AppNavState.target = "";
            } else if (AppNavState.target.equals("PrivacyPolicyActivity")) {
                startActivity(new Intent(MainDesActivity.this, PrivacyPolicyActivity.class));
                AppNavState.target = "";
            }
        }
    };


    /**
     * Replaces whatever fragment is in frame_container with the given one. commit() schedules the
     * transaction rather than running it at once. A null fragment creates no transaction and
     * returns false.
     */
    public final boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
            return true;
        }
        return false;
    }


    /**
     * By default, super.onBackPressed() finishes this activity, and the exit screen is then
     * started. overridePendingTransition is called right after startActivity so that the slide-up
     * animation applies to this switch.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ExitActivity.class));
        overridePendingTransition(R.anim.ani_screen_in_up, R.anim.ani_screen_out_up);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_main);

        // Runtime permissions exist from API 23 (M); on older versions they are granted at
        // install, so nothing is asked. If either storage permission is missing, both are
        // requested together under request code 10, which comes back in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainDesActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 10);
            }
        }

        // getInt returns the default 0 when the key has never been written, so a fresh install
        // reaches the autostart check. Any non-zero value skips it.
        if (prefs.preferences.getInt("autostartup", 0) == 0) {

            final String manufacturer = Build.MANUFACTURER;

            // The dialog is built on every device but shown only in the five matching branches
            // below. Back presses and outside taps do not close it; the Allow button's listener
            // receives this activity and the dialog.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.autostart_permission_dialog);

            TextView btnAllow = dialog.findViewById(R.id.btnAllow);

            btnAllow.setOnClickListener(new AutoStartClickListener(this, dialog));

            // Three branches test Build.MANUFACTURER and two test Build.BRAND, all ignoring case.
            // Each branch stores the maker's settings package and activity name before showing the
            // dialog. On any other device both fields are left as they were and nothing is shown.
            if (manufacturer.equalsIgnoreCase("Xiaomi")) {
                autoStartPackage = "com.miui.securitycenter";
                autoStartActivity = "com.miui.permcenter.autostart.AutoStartManagementActivity";
                dialog.show();
            } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
                autoStartPackage = "com.letv.android.letvsafe";
                autoStartActivity = "com.letv.android.letvsafe.AutobootManageActivity";
                dialog.show();
            } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
                autoStartPackage = "com.vivo.permissionmanager";
                autoStartActivity = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
                dialog.show();
            } else if (manufacturer.equalsIgnoreCase("oppo")) {
                autoStartPackage = "com.coloros.safecenter";
                autoStartActivity = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
                dialog.show();
            } else if (manufacturer.equalsIgnoreCase("Honor")) {
                autoStartPackage = "com.huawei.systemmanager";
                autoStartActivity = "com.huawei.systemmanager.optimize.process.ProtectActivity";
                dialog.show();
            }
        }

        // SDK initialisation and the popup ad happen only when the network is available.
        if (AppUtils.isNetworkAvailable(this)) {

            // The base activity's initAds() runs first, then the Google and Facebook SDK
            // initialisers, all before a popup is chosen.
            initAds();
            MobileAdsInitializer.getInstance().initialize(this, null, null);
            AudienceNetworkAds.initialize(this);

            if (!adsDialogShown) {

                //THIS MEANS THAT IF CONDITIONS ARE FALSE THE ADS WONT SHOW
                if (AdsConfig.adsData != null)
                    if (AdsConfig.adsData.size() > 0)
                        if (AdsConfig.adsData.get(0).popups != null)
                            if (AdsConfig.adsData.get(0).popups.size() > 0) {

                                ArrayList<PopupAd> popups = AdsConfig.adsData.get(0).popups; //list of adData
                                // nextInt(popupCount) picks an index from 0 to size - 1, e.g. 3
                                // popups give 0, 1 or 2. The size > 0 check above matters because
                                // nextInt(0) throws IllegalArgumentException.
                                int popupCount = AdsConfig.adsData.get(0).popups.size(); //check with number

                                PopupAd popupAd = popups.get(new Random().nextInt(popupCount));

                                Log.e("Edge_Api_Ads_Class", "adsDialog: ");

                                // The popup cannot be cancelled by back presses or outside taps,
                                // so it closes only through its own views' listeners. setLayout
                                // comes after setContentView and makes the dialog full width, with
                                // height fitting its content.
                                Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
                                dialog.setCancelable(false);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.ads_dialog);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                                        , WindowManager.LayoutParams.WRAP_CONTENT);

                                Button btnFree = dialog.findViewById(R.id.btnFree);
                                ImageView imgLogo = dialog.findViewById(R.id.imgLogo);
                                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                                RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
                                TextView txtDescription = dialog.findViewById(R.id.txtDescription);
                                TextView txtNo = dialog.findViewById(R.id.btnNoThanks);
                                TextView txtInstall = dialog.findViewById(R.id.btnInstall);
                                LinearLayout mainView = dialog.findViewById(R.id.mainView);

                                String imagePath = "";

                                // A non-empty icon takes priority over imageUrl, and whichever is
                                // used is appended to AdsConfig.baseUrl. If both are null or
                                // empty, imagePath keeps its initial value.
                                if (popupAd != null && popupAd.icon != null && !popupAd.icon.equals("")) {
                                    imagePath = AdsConfig.baseUrl + popupAd.icon;
                                } else if (popupAd != null && popupAd.imageUrl != null && !popupAd.imageUrl.equals("")) {
                                    imagePath = AdsConfig.baseUrl + popupAd.imageUrl;
                                }

                                Glide.with(this).load(imagePath).into(imgLogo);

                                txtTitle.setText(popupAd.appName);
                                txtDescription.setText(popupAd.description);

                                // When redirect is 1, No thanks is hidden. The btnFree button and
                                // the tappable card are then the only views with listeners that
                                // receive the dialog.
                                txtNo.setVisibility(popupAd.redirect == 1 ? View.GONE : View.VISIBLE);

                                // btnFree and the whole card get different listeners, both given
                                // the chosen popup and the dialog. No thanks gets only the dialog.
                                btnFree.setOnClickListener(new RateAppListener(this, popupAd, dialog));

                                mainView.setOnClickListener(new RateDialogListener(this, popupAd, dialog));

                                txtNo.setOnClickListener(new DismissDialogListener(this, dialog));

                                dialog.show();
                                adsDialogShown = true;
                            }
            }

        }

        // runBackgroundWork() runs on a new plain thread, so it stays off the main thread. The
        // thread is neither kept nor joined.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runBackgroundWork();
            }
        }).start();


        drawerLayout = findViewById(R.id.drawer_layout);
        toggleView = findViewById(R.id.iv_toggle);
        frameContainer = findViewById(R.id.frame_container);

        navigationView = findViewById(R.id.nav_view);
        // Show menu icons in their own colors
        navigationView.setItemIconTintList(null);

        //Default Fragment

        loadFragment(new MainFragment());

        // ActionbarToggle
        drawerToggle = new ActionBarDrawerToggle(MainDesActivity.this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);

        toggleView.setOnClickListener(new MainDesClickListener(this));

        // Drawer item taps come back to this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen edges. It is added on top
        // of the full-screen flag set at the start of onCreate.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );

    }


    /**
     * Static, so it outlives any single instance of this activity. Once it is true, the rate
     * dialog is not offered again for the rest of the process.
     */
    public static boolean ratingDialogShown;
    /**
     * Per instance, and set to true after the popup ad is shown.
     */
    public boolean adsDialogShown = false;

    @Override
    public void onResume() {

        // Undoes the FLAG_NOT_TOUCHABLE added in onPause, so the window accepts touches only while
        // resumed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


        // The same receiver is registered with two filters, one per action name built from the
        // package name. A single unregisterReceiver in onPause removes it for both.
        registerReceiver(navigationReceiver, new IntentFilter(getPackageName() + ".AboutAppActivity"));
        registerReceiver(navigationReceiver, new IntentFilter(getPackageName() + ".PrivacyPolicyActivity"));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);

        // getWallpaperInfo() returns null when the current wallpaper is not a live wallpaper. The
        // switch is therefore on only while a live wallpaper from this package is set.
        if (wallpaperManager.getWallpaperInfo() != null
                && wallpaperManager.getWallpaperInfo().getPackageName().equals(getPackageName())) {
            MainFragment.wallpaperSwitch.setChecked(true);

            if (AdsConfig.adsData != null)
                if (AppUtils.isNetworkAvailable(this)) {
                    if (!ratingDialogShown) {

                        //THIS MEANS THAT IF CONDITIONS ARE FALSE THE RATING WONT SHOW
                        if (AdsConfig.adsData != null)
                            if (AdsConfig.adsData.size() > 0)
                                if (AdsConfig.adsData.get(0).flags != null)
                                    if (AdsConfig.adsData.get(0).flags.showRate != null) {

                                        // showRate.value picks the schedule. A value of 1 shows
                                        // the dialog on this resume, while 2 and 3 count
                                        // qualifying resumes in the shared AdsConfig.adPosition.
                                        // For example, with 3 the count goes 1, 2, then 3, which
                                        // shows the dialog and resets the count to 0. Each branch
                                        // requires isRated to be 0 (the default when unset) and
                                        // sets ratingDialogShown after showing the dialog.
                                        if (AdsConfig.adsData.get(0).flags.showRate.value == 1) { //notify directly

                                            if (prefs.preferences.getInt("isRated", 0) == 0) {
                                                showRateDialog();
                                                ratingDialogShown = true;
                                            }

                                        } else if (AdsConfig.adsData.get(0).flags.showRate.value == 2) { //every 2 time

                                            if (prefs.preferences.getInt("isRated", 0) == 0) {
                                                AdsConfig.adPosition = AdsConfig.adPosition + 1;
                                                if (AdsConfig.adPosition == 2) {
                                                    showRateDialog();
                                                    AdsConfig.adPosition = 0;
                                                    ratingDialogShown = true;
                                                }
                                            }

                                        } else if (AdsConfig.adsData.get(0).flags.showRate.value == 3) { // every 3 time

                                            if (prefs.preferences.getInt("isRated", 0) == 0) {
                                                AdsConfig.adPosition = AdsConfig.adPosition + 1;
                                                if (AdsConfig.adPosition == 3) {
                                                    showRateDialog();
                                                    AdsConfig.adPosition = 0;
                                                    ratingDialogShown = true;
                                                }
                                            }
                                        }
                                    }
                    }

                }

        } else {
            MainFragment.wallpaperSwitch.setChecked(false);
        }

        // MainFragment's static layouts are restyled on every resume, after the switch state above
        // has been set.
        setLy_shape(MainFragment.selectThemeLayout);
        setLy_shape(MainFragment.borderLayout);
        setLy_shape(MainFragment.backgroundLayout);
        setLy_shape(MainFragment.shareLayout);
        setSw_shape(MainFragment.wallpaperLayout);

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Added before super.onPause(), so the window ignores touches from pause until the next
        // onResume clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
        // Registered again by onResume, so a paused screen opens nothing.
        unregisterReceiver(navigationReceiver);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The drawer's items open their screens through navigationReceiver, then the drawer closes.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only two items set a target; any other item leaves AppNavState.target as it was.
        // AppUtils.openActivity and closing the end-edge drawer run for every item, and returning
        // true marks the item as selected.
        if (item.getItemId() == R.id.nav_about) {
            AppNavState.target = "AboutAppActivity";
        } else if (item.getItemId() == R.id.nav_privacy) {
            AppNavState.target = "PrivacyPolicyActivity";
        }
        AppUtils.openActivity(this);
        drawerLayout.closeDrawer(Gravity.END);
        return true;
    }

}
