/*
 * Drives the main screen and its main fragment. It covers the storage permission request, the
 * autostart dialog shown only for listed manufacturers, a popup ad built in the test, the
 * navigation drawer, the rows that open other screens, sharing, the live-wallpaper switch, and how
 * often the rate dialog follows a return from turning the wallpaper on. The config swaps in
 * ClearingWallpaperManager. Each test starts with a fixed ad source and storage granted. Tests
 * that open several screens cycle the activity back to resumed between clicks, as a user returning
 * from each screen would.
 */
package com.lordevel.lighting.edgelighting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import ads.AdsConfig;
import ads.AdsDetails;
import ads.PopupAd;
import app.borderlight.MainFragment;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.service.ServiceEdgeLighting;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTest;
import testing.ClearingWallpaperManager;

@Config(shadows = ClearingWallpaperManager.class)
public class MainDesActivityTest extends AppTest {

    @Before
    public void keepTheTestsAdConfig() {
        // Every test starts from the same ad source and with both storage permissions granted.
        // asksForStorageWhenMissing revokes them itself.
        AdsConfig.baseUrl = server.baseUrl() + "none/";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    MainDesActivity main() {
        return start(MainDesActivity.class);
    }

    void setActiveWallpaper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(context)
                .setWallpaperComponent(new ComponentName(context, ServiceEdgeLighting.class));
    }


    @Test
    public void asksForStorageWhenMissing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainDesActivity activity = main();
        // With storage denied, startup requests permissions with code 10, with write storage
        // second in the requested array. Once both are granted, a fresh start requests nothing.
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(main()).getLastRequestedPermission());
    }

    @Test
    public void autostartDialogOnListedMakersOnly() {
        // A manufacturer on the list shows the dialog. Allow closes it, stores autostartup as 1
        // and opens that maker's autostart settings screen.
        ShadowBuild.setManufacturer("Xiaomi");
        main();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAllow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, adPrefs().getInt("autostartup", 0));
        assertEquals(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"), nextStarted().getComponent());

        // With autostartup stored, the dialog stays hidden. After the flag is reset, a
        // manufacturer not on the list also sees no dialog.
        main();
        assertFalse(latestDialog().isShowing());

        adPrefs().edit().putInt("autostartup", 0).commit();
        ShadowBuild.setManufacturer("Google");
        main();
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void popupAdOpensTheAdvertisedAppOrCloses() {
        PopupAd ad = new PopupAd();
        ad.appId = "com.example.clock";
        ad.appName = "Clock";
        ad.description = "A clock";
        AdsDetails details = new AdsDetails();
        details.popups = new ArrayList<>();
        details.popups.add(ad);
        // The ad is appended to the shared AdsConfig data, so every main() in this test shows the
        // same popup.
        AdsConfig.adsData.add(details);
        main();
        Dialog dialog = latestDialog();
        assertEquals("Clock", ((android.widget.TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnNoThanks).getVisibility());
        dialog.findViewById(R.id.btnFree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.example.clock", nextStarted().getDataString());

        main();
        dialog = latestDialog();
        View body = dialog.findViewById(R.id.mainView);
        View install = dialog.findViewById(R.id.btnInstall);
        View row = (View) install.getParent();
        // The coordinates are relative to the body view. The install button's offset within its
        // row is added to the row's offset within the body, which holds only while the row is a
        // direct child of the body.
        float x = row.getLeft() + install.getLeft() + install.getWidth() / 2f;
        float y = row.getTop() + install.getTop() + install.getHeight() / 2f;
        body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.example.clock", nextStarted().getDataString());

        main();
        dialog = latestDialog();
        dialog.findViewById(R.id.btnNoThanks).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        // With redirect set to 1, the popup hides its no-thanks button, leaving no way to decline.
        ad.redirect = 1;
        main();
        assertEquals(View.GONE, latestDialog().findViewById(R.id.btnNoThanks).getVisibility());
    }

    @Test
    public void toggleOpensTheDrawerAndItsItemsOpenTheirScreens() {
        ActivityController<MainDesActivity> controller =
                Robolectric.buildActivity(MainDesActivity.class).setup();
        MainDesActivity activity = controller.get();
        activity.findViewById(R.id.iv_toggle).performClick();
        // The drawer opens with an animation. Twenty 50 ms steps, each running computeScroll, let
        // it settle fully open at the END edge.
        for (int frame = 0; frame < 20; frame++) {
            idleFor(50);
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.END));

        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        idle();
        assertEquals("AboutUsAppActivity", nextStartedName());
        // The activity is cycled back to resumed before the next menu item, as when the user
        // returns from the first screen.
        controller.pause().stop().restart().resume();
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        idle();
        assertEquals("PrivacyPolicyActivity", nextStartedName());
    }

    @Test
    public void rowsOpenTheirScreensAndShareSendsTheStoreLink() {
        ActivityController<MainDesActivity> controller =
                Robolectric.buildActivity(MainDesActivity.class).setup();
        MainFragment.selectThemeLayout.performClick();
        idle();
        assertEquals("SelectThemeActivity", nextStartedName());
        controller.pause().stop().restart().resume();
        MainFragment.borderLayout.performClick();
        idle();
        assertEquals("TAEdgeLightingSettingActivity", nextStartedName());
        controller.pause().stop().restart().resume();
        MainFragment.backgroundLayout.performClick();
        idle();
        assertEquals("BackgroundCustomAppActivity", nextStartedName());
        controller.pause().stop();

        // Share launches a chooser wrapping an ACTION_SEND intent whose text ends with the store
        // details path for this app.
        MainFragment.shareLayout.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.lordevel.lighting"));
    }

    @Test
    public void wallpaperSwitchOpensTheChooserAndTurnsOffThisWallpaper() throws Exception {
        main();
        // While the wallpaper is off, the switch launches the live-wallpaper chooser with this
        // app's service as its component.
        MainFragment.wallpaperSwitch.performClick();
        Intent chooser = nextStarted();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
        assertEquals(new ComponentName(context, ServiceEdgeLighting.class), chooser.getParcelableExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        // Once this app's wallpaper is active, a fresh screen shows the switch checked. Clicking
        // it clears the wallpaper, leaving no wallpaper info, and launches nothing.
        setActiveWallpaper();
        main();
        assertTrue(MainFragment.wallpaperSwitch.isChecked());
        MainFragment.wallpaperSwitch.performClick();
        assertNull(WallpaperManager.getInstance(context).getWallpaperInfo());
        assertNull(nextStarted());
    }

    /** Rounds of: the switch turns this wallpaper on, then the user comes back. */
    int rateDialogsAfterRounds(int value, int rounds) throws Exception {
        showRate(value);
        ActivityController<MainDesActivity> controller =
                Robolectric.buildActivity(MainDesActivity.class).setup();
        int shown = 0;
        for (int i = 0; i < rounds; i++) {
            WallpaperManager.getInstance(context).clear();
            controller.pause().resume();
            MainFragment.wallpaperSwitch.performClick();
            setActiveWallpaper();
            controller.pause().resume();
            if (rateDialogShowing()) {
                shown++;
                latestDialog().dismiss();
            }
        }
        return shown;
    }

    @Test
    public void rateDialogFollowsShowRateUntilRated() throws Exception {
        // Mode n with 2n rounds gives 2 dialogs, one every n-th return: mode 1 over 2 rounds, mode
        // 2 over 4, mode 3 over 6. With isRated stored as 1, none appears.
        assertEquals(2, rateDialogsAfterRounds(1, 2));
        assertEquals(2, rateDialogsAfterRounds(2, 4));
        assertEquals(2, rateDialogsAfterRounds(3, 6));
        adPrefs().edit().putInt("isRated", 1).commit();
        assertEquals(0, rateDialogsAfterRounds(1, 2));
    }

    @Test
    public void backOpensTheExitScreen() {
        MainDesActivity activity = main();
        activity.onBackPressed();
        assertEquals("ExitActivity", nextStartedName());
    }
}
