/*
 * Routes the home screen's navigation through an interstitial gate. A row click records
 * pendingTarget and shows whichever interstitial is ready, AdMob first and Facebook second. When
 * that ad is dismissed, or when no ad is ready, it writes a screen name to AppNavState.target and
 * calls AppUtils.openActivity. themeReceiver, registered in onResume for three actions built from
 * the package name, starts the activity named by that target and then clears it. onCreateView
 * requests an AdMob interstitial and an AdMob native ad, and each falls back to a Facebook ad when
 * it fails; the static helpers store a color list as comma-separated hex.
 */
package app.borderlight;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.ads.config.AdConfig;
import app.ui.holder.BaseHolder;
import app.lighting.edge.main.state.AppNavState;
import app.borderlight.core.theme.ThemeRepository;
import app.utils.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientFactoryHolder;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.InterstitialAdLoadCallbackWrapper;
import com.google.android.gms.internal.ads.InterstitialAdLoader;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilderFactory;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.CommonUse.TemplateView;
import com.lordevel.lighting.edgelighting.activity.BackgroundCustomAppActivity;
import com.lordevel.lighting.edgelighting.activity.MainDesActivity;
import com.lordevel.lighting.edgelighting.activity.SelectThemeActivity;
import com.lordevel.lighting.edgelighting.activity.TAEdgeLightingSettingActivity;
import com.lordevel.lighting.edgelighting.service.ServiceEdgeLighting;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.io.IOException;

/**
 * Home screen: the wallpaper switch, three navigation rows and the share row, with interstitial
 * and native ads. The static view fields are replaced on every onCreateView call.
 */
public class MainFragment extends Fragment implements View.OnClickListener {

    /**
     * These are static, so they hold the views from the last inflation rather than belonging to
     * one fragment instance.
     */
    public static RelativeLayout wallpaperLayout;
    public static Switch wallpaperSwitch;
    public static LinearLayout selectThemeLayout;
    public static LinearLayout borderLayout;
    public static LinearLayout backgroundLayout;
    public static LinearLayout shareLayout;

    public NativeAd nativeAd;
    
    /**
     * Created only on the AdMob interstitial's failure paths, so it can be null; onClick checks
     * for null before isAdLoaded.
     */
    public InterstitialAd fbInterstitialAd;
    /**
     * Assigned when an AdMob interstitial loads and set to null on a failed load or a remote
     * error; onClick tries it first.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    
    public FrameLayout nativeAdContainer;
    public ImageView squareImage;
    /**
     * onClick sets this to imageView, background or border before showing an ad. Both dismissal
     * callbacks read it to pick the screen to open.
     */
    public String pendingTarget = "";

    /**
     * Loads an AdMob interstitial through the internal loader classes, with a request that
     * registers one test device id. A load failure and a RemoteException follow the same path:
     * interstitialAd is cleared and a new Facebook interstitial is loaded with AdDismissListener.
     * Runs from onCreateView and again after every AdMob dismissal.
     */
    public void loadInterstitialAd() {
        //start admob ad
        InternalAdRequestBuilder builder = new InternalAdRequestBuilder();
        builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest adRequest = new InternalAdRequest(builder);
        FragmentActivity activity = getActivity();
        String adUnitId = AdConfig.amInterstitial;

        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadError) {
                // AdMob failed: fall back to the Facebook interstitial
                interstitialAd = null;
                // Each failure creates a new Facebook ad object, replacing any earlier one.
                fbInterstitialAd = new InterstitialAd(MainFragment.this.getActivity(), AdConfig.fanInterstitial);
                fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new AdDismissListener(MainFragment.this)).build());
            }

            public void onAdLoaded(Object loadedAd) {
                com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitial = (com.google.android.gms.ads.interstitial.InterstitialAd) loadedAd;
                interstitialAd = loadedInterstitial;
                Log.i("TAG", "onAdLoaded");
                // Navigation happens in this callback, so the chosen screen opens only after the
                // ad closes.
                loadedInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        if (pendingTarget.equalsIgnoreCase("imageView")) {
                            AppNavState.target = "SelectThemeActivity";
                            AppUtils.openActivity(MainFragment.this.getActivity());
                        } else if (pendingTarget.equalsIgnoreCase("background")) {
                            AppNavState.target = "BackgroundActivity";
                            AppUtils.openActivity(MainFragment.this.getActivity());
                        } else if (pendingTarget.equalsIgnoreCase("border")) {
                            AppNavState.target = "EdgeLightingSettingActivity";
                            AppUtils.openActivity(MainFragment.this.getActivity());
                        }
                        // Requests the next ad so that a later click can show one.
                        loadInterstitialAd();
                    }

                    public void onAdShowedFullScreenContent() {
                    }
                });
            }
        };
        // These checks throw when the fragment has no activity, before any loader is built.
        Preconditions.checkNotNull(activity, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, adUnitId);
        try {
            // The load callback is wrapped together with the loader, so the result arrives at
            // loadCallback above.
            loader.remoteLoader.loadAd(AdRequestParcel.create(activity, adRequest), new InterstitialAdLoadCallbackWrapper<>(loadCallback, loader));
        } catch (RemoteException e) {
            AdsLogger.warnRemoteCall("#007 Could not call remote method.", e);
            interstitialAd = null;
            fbInterstitialAd = new InterstitialAd(getActivity(), AdConfig.fanInterstitial);
            fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new AdDismissListener(this)).build());
        }
    }

    /**
     * Inflates the layout, binds the rows and the wallpaper switch, and starts both ad requests;
     * the native ad result replaces the placeholder image asynchronously.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_main, container, false);
        loadInterstitialAd();
        // This is the same preferences file that saveColors and loadColors use.
        AppNavState.prefs = this.getContext().getSharedPreferences("aspi.borderlight", Context.MODE_PRIVATE);
        wallpaperLayout = contentView.findViewById(R.id.rl_wallpaper);
        wallpaperSwitch = contentView.findViewById(R.id.sw_set_wallpaper);
        selectThemeLayout = contentView.findViewById(R.id.ly_select_theme);
        borderLayout = contentView.findViewById(R.id.ly_edge_border);
        backgroundLayout = contentView.findViewById(R.id.ly_background);
        shareLayout = contentView.findViewById(R.id.ly_shareApp);
        nativeAdContainer = contentView.findViewById(R.id.am_native_advance);
        squareImage = contentView.findViewById(R.id.img_square);
        WallpaperManager wm = WallpaperManager.getInstance(this.getContext());
        // Only a live wallpaper has WallpaperInfo, so a static wallpaper gives null and the switch
        // starts unchecked. It starts checked only when the live wallpaper comes from this app's
        // package.
        boolean enable = wm.getWallpaperInfo() != null && wm.getWallpaperInfo().getPackageName().equals(this.getActivity().getPackageName());
        wallpaperSwitch.setChecked(enable);
        // This flag follows the wallpaper state here and in the switch listener.
        MainDesActivity.ratingDialogShown = enable;
        // The listener is attached after setChecked, so the initial state does not fire
        // onCheckedChanged.
        wallpaperSwitch.setOnCheckedChangeListener(new WallpaperSwitchListener());
        selectThemeLayout.setOnClickListener(this);
        borderLayout.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        // Both templates start hidden; only the large one is shown, and only if the AdMob native
        // ad loads.
        View templateView = LayoutInflater.from(getActivity())
                .inflate(R.layout.am_activity_native_ads_temp, nativeAdContainer, false);
        TemplateView largeTemplate = templateView.findViewById(R.id.my_template_large);
        TemplateView smallTemplate = templateView.findViewById(R.id.my_template_small);
        largeTemplate.setVisibility(View.GONE);
        smallTemplate.setVisibility(View.GONE);
        // Clearing the container first keeps a single template in it whenever the view is
        // recreated.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(templateView);
        Context context = getActivity();
        String adUnitId = AdConfig.amNativeAdvance;
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientFactory clientFactory = ClientFactoryHolder.INSTANCE.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        clientFactory.getClass();
        // Builds the native ad loader through the client factory; the result is configured below
        // and then turned into an AdLoader.
        NativeAdLoaderBuilder admobNativeAd = (NativeAdLoaderBuilder) (new NativeAdLoaderBuilderFactory(clientFactory, context, adUnitId, adapterCreator)).create(context, false);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd googleNativeAd) {
                Log.e("NativeAds", "Loaded");
                BaseHolder styles = new BaseHolder();
                // Shows the large template and hides the placeholder square image in its place.
                largeTemplate.setVisibility(View.VISIBLE);
                squareImage.setVisibility(View.GONE);
                largeTemplate.setStyles(styles);
                largeTemplate.setNativeAd(googleNativeAd);
            }
        };

        try {
            // If this registration throws, a loaded native ad has no listener to display it.
            admobNativeAd.addNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException rem) {
            AdsLogger.warn("Failed to add google native ad listener", rem);
        }

        // On AdMob native failure, load a Facebook native ad instead
        AdListener adListener = new AdListener() {
            // On AdMob native failure, a Facebook native ad is requested. If that fails as well,
            // squareImage stays visible as the placeholder.
            public void onAdFailedToLoad(int errorCode) {
                nativeAd = new NativeAd(MainFragment.this.getActivity(), AdConfig.fanNative);
                NativeAdListener nativeListener = new NativeAdListener() {
                    public void onMediaDownloaded(Ad ad) {
                    }

                    public void onError(Ad ad, AdError adError) {
                        squareImage.setVisibility(View.VISIBLE);
                    }

                    public void onAdLoaded(Ad ad) {
                        // Renders the ad at the fixed HEIGHT_300 size and adds it beside the
                        // hidden template in the container.
                        View adView = NativeAdView.render(MainFragment.this.getActivity(), nativeAd, NativeAdView.Type.HEIGHT_300);
                        if (squareImage != null) {
                            squareImage.setVisibility(View.GONE);
                        }
                        nativeAdContainer.addView(adView);
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                };
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
            }
        };
        try {
            // If this throws, an AdMob failure never reaches the Facebook fallback.
            admobNativeAd.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLogger.warn("Failed to set AdListener.", e);
        }
        // Stays null if build throws; the null check below then skips the request.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, admobNativeAd.build());
        } catch (RemoteException e) {
            AdsLogger.error("Failed to build AdLoader.", e);
        }

        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // Uses the same single test device setup as the interstitial request.
        InternalAdRequest adRequest = new InternalAdRequest(requestBuilder);

        try {
            // Null when building the loader failed above; then no native ad is requested.
            if (adLoader != null) {
                adLoader.loader.loadAd(AdRequestParcel.create(adLoader.context, adRequest));
            }
        } catch (RemoteException e) {
            AdsLogger.error("Failed to load ad.", e);
        }
        return contentView;
    }

    /**
     * A single unregisterReceiver call removes every filter the receiver was given, including the
     * three added on each onResume.
     */
    public void onDestroy() {
        super.onDestroy();
        this.getActivity().unregisterReceiver(this.themeReceiver);
    }

    /**
     * Adds FLAG_NOT_TOUCHABLE so the window takes no touches; onResume clears it.
     */
    public void onPause() {
        super.onPause();
        this.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Restores touch input that onPause disabled, then registers one receiver for three actions
     * made from the package name and a screen name.
     */
    public void onResume() {
        super.onResume();
        this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.getActivity().registerReceiver(this.themeReceiver, new IntentFilter(this.getContext().getPackageName() + ".SelectThemeActivity"));
        this.getActivity().registerReceiver(this.themeReceiver, new IntentFilter(this.getContext().getPackageName() + ".EdgeLightingSettingActivity"));
        this.getActivity().registerReceiver(this.themeReceiver, new IntentFilter(this.getContext().getPackageName() + ".BackgroundActivity"));
    }

    // Opens the screen stored in AppNavState.target when its broadcast arrives
    public BroadcastReceiver themeReceiver = new BroadcastReceiver() {
        // The intent's action is not read; AppNavState.target alone decides the screen. The target
        // is cleared after each start, so a repeated broadcast opens nothing. For example, with
        // target BackgroundActivity it starts BackgroundCustomAppActivity and sets target to an
        // empty string.
        public void onReceive(Context context, Intent intent) {
            if (AppNavState.target.equals("SelectThemeActivity")) {
                MainFragment.this.startActivity(new Intent(MainFragment.this.getActivity(), SelectThemeActivity.class));
                AppNavState.target = "";
            } else if (AppNavState.target.equals("EdgeLightingSettingActivity")) {
                MainFragment.this.startActivity(new Intent(MainFragment.this.getActivity(), TAEdgeLightingSettingActivity.class));
                AppNavState.target = "";
            } else if (AppNavState.target.equals("BackgroundActivity")) {
                MainFragment.this.startActivity(new Intent(MainFragment.this.getActivity(), BackgroundCustomAppActivity.class));
                AppNavState.target = "";
            }
        }
    };

    /**
     * Each navigation row records pendingTarget and then shows an ready interstitial; with no
     * ready ad it opens the screen at once. The share row opens no ad.
     */
    public void onClick(View view) {
        boolean isChoiceFreeTheme = false;
        switch (view.getId()) {
            case R.id.ly_background:
                this.pendingTarget = "background";
                ThemeRepository.activity = this.getActivity();
                // Continues only when no themes are selected; otherwise it clears the selection
                // and nothing opens on this click. For example, with 2 selected themes the first
                // click clears them, and the next click sees size 0 and proceeds.
                if(ThemeRepository.getSelectedThemes().size() == 0) {
                    isChoiceFreeTheme = true;
                } else {
                    ThemeRepository.clearSelectedThemes();
                }
                if(isChoiceFreeTheme) {
                    // The order is the loaded AdMob ad, then a loaded Facebook ad, then direct
                    // navigation with no ad.
                    if (interstitialAd != null) {
                        interstitialAd.show(getActivity());
                    } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.show();
                    } else {
                        AppNavState.target = "BackgroundActivity";
                        AppUtils.openActivity(this.getActivity());
                    }
                }
                break;
            case R.id.ly_edge_border:
                this.pendingTarget = "border";
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.show();
                } else {
                    AppNavState.target = "EdgeLightingSettingActivity";
                    AppUtils.openActivity(this.getActivity());
                }
                break;
            case R.id.ly_select_theme:
                this.pendingTarget = "imageView";
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.show();
                } else {
                    AppNavState.target = "SelectThemeActivity";
                    AppUtils.openActivity(this.getActivity());
                }
                break;
            case R.id.ly_shareApp:
                // Passes the package name and an empty string as the third argument.
                AppUtils.shareApp(this.getActivity(), this.getActivity().getPackageName(), "");
        }
    }

    /**
     * Keeps the switch in step with whether this app's live wallpaper is active: checking it opens
     * the system live wallpaper preview, and unchecking it clears the wallpaper.
     */
    public class WallpaperSwitchListener implements CompoundButton.OnCheckedChangeListener {
        WallpaperSwitchListener() {
        }

        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            WallpaperManager wm = WallpaperManager.getInstance(MainFragment.this.getActivity());
            if (isChecked) {
                // Returns without action when this app's wallpaper is already active, so the
                // preview does not open again.
                if (wm.getWallpaperInfo() != null && wm.getWallpaperInfo().getPackageName().equals(MainFragment.this.getActivity().getPackageName())) {
                    return;
                }
                // The extra names ServiceEdgeLighting, so the system preview opens on this app's
                // wallpaper service.
                Intent wallpaperIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                wallpaperIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(MainFragment.this.getActivity(), ServiceEdgeLighting.class));
                MainFragment.this.startActivity(wallpaperIntent);
                MainFragment.this.getActivity().overridePendingTransition(R.anim.ani_fade_in, R.anim.ani_fade_out);
                // Set false when the preview is launched and true after a successful clear.
                MainDesActivity.ratingDialogShown = false;
            } else if (wm.getWallpaperInfo() != null && wm.getWallpaperInfo().getPackageName().equals(MainFragment.this.getActivity().getPackageName())) {
                try {
                    // Clearing restores the system default wallpaper, which removes this app's
                    // live wallpaper.
                    wm.clear();
                    MainDesActivity.ratingDialogShown = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // The live wallpaper is still on, so the switch shows it again.
                    button.setChecked(true);
                }
                // Sets FLAG_LAYOUT_NO_LIMITS on the window; this runs even when clear throws.
                MainFragment.this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    /**
     * Stores each color as unpadded lowercase hex, joined by commas, under a single key. For
     * example, {0xFF00FF00, 0x0000FF00} becomes "ff00ff00,ff00". setLength drops the trailing
     * comma; an empty array leaves the builder empty, so setLength(-1) throws.
     */
    public static void saveColors(Context context, int[] colors) {
        SharedPreferences.Editor prefsEdit = context.getSharedPreferences("aspi.borderlight", Context.MODE_PRIVATE).edit();
        StringBuilder colorString = new StringBuilder();

        for (int color : colors) {
            colorString.append(Integer.toHexString(color));
            colorString.append(",");
        }

        colorString.setLength(colorString.length() - 1);
        prefsEdit.putString("aspi.borderlight.colors", colorString.toString());
        prefsEdit.apply();
    }

    /**
     * Reverses saveColors and falls back to six default values when nothing is stored.
     */
    public static int[] loadColors(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("aspi.borderlight", Context.MODE_PRIVATE);
        String defaultColorString = "FFFF0000,FFFF00FF,FF00FFFF,FF00FF00,FF0000FF,FFFFFF00";
        String colorString = preferences.getString("aspi.borderlight.colors", defaultColorString);
        String[] colorStrings = colorString.split(",");
        int[] colors = new int[colorStrings.length];

        for (int i = 0; i < colors.length; ++i) {
            // Parses as a long and then casts, because values of 80000000 hex or more do not fit a
            // signed int. For example, "80000000" parses to 2147483648L and casts to
            // Integer.MIN_VALUE.
            colors[i] = (int) Long.parseLong(colorStrings[i], 16);
        }

        return colors;
    }
}
