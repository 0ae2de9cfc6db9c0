/*
 * Splash screen that starts push messaging, resolves the default Realtime Database, subscribes to
 * seven ad-unit keys at its root and starts the ad SDKs while two logo animations play. Each key's
 * listener copies its value into a matching AdConfig static field. After 2.5 seconds it checks
 * connectivity: offline, it shows a toast and closes this activity with those below it of the same
 * affinity; online, it loads an app open ad for the unit held in AdConfig.amAppOpen. A loaded ad
 * is shown; a failed load calls openMainScreen, which waits another 2.5 seconds, then starts
 * MainDesActivity and finishes the splash.
 */
package com.lordevel.lighting.edgelighting.trendingapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.common.ads.config.AdConfig;
import app.ui.holder.ContextHolder;
import app.utils.AppUtils;
import ads.TrendingAdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdSizeParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.internal.ads.AppOpenAdManager;
import com.google.android.gms.internal.ads.AppOpenAdManagerFactory;
import com.google.android.gms.internal.ads.AppOpenOrientation;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientFactoryHolder;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.MobileAdsInitializer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.onesignal.OneSignal;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.activity.BaseAppActivity;
import com.lordevel.lighting.edgelighting.activity.MainDesActivity;
import com.facebook.ads.AudienceNetworkAds;

public class TASplashScreen extends BaseAppActivity {

    /**
     * Holds this activity; the delayed connectivity check reads its context to look up
     * ConnectivityManager.
     */
    public ContextHolder adHelper;
    /**
     * Reference to the database root; every ad-unit listener below is attached to a child of it.
     */
    public DatabaseReference adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edge_ta_splash_acvtivity);

        adHelper = new ContextHolder(TASplashScreen.this);


        OneSignal.logCatLevel = 7;
        OneSignal.visualLogLevel = 1;
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


        // The configured database URL is used when present; otherwise one is built from the
        // project ID with the default-rtdb host suffix.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Each read of the app's options follows checkNotDeleted, which throws if the app has been
        // deleted.
        firebaseApp.checkNotDeleted();
        String databaseUrl = firebaseApp.options.databaseUrl;
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted();
            // With neither a URL nor a project ID, onCreate throws before any listener or ad setup
            // runs.
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder urlBuilder = new StringBuilder().append("https://");
            firebaseApp.checkNotDeleted();
            urlBuilder.append(firebaseApp.options.projectId);
            urlBuilder.append("-default-rtdb.firebaseio.com");
            databaseUrl = urlBuilder.toString();
        }
        // Look up the database instance for the root URL; a URL with a path is rejected
        FirebaseDatabase database;
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.checkNotDeleted();
            FirebaseDatabaseComponent databaseComponent = firebaseApp.componentRuntime.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
            // A bare root URL passes; the same URL with /ads appended has path ads and throws.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            // The instance is looked up from the database component by the parsed repo info rather
            // than the raw URL string.
            database = databaseComponent.get(parsedUrl.repoInfo);
        }
        // database.repo is built at most once, under a lock on the instance, so every caller shares
        // the same one.
        synchronized (database) {
            if (database.repo == null) {
                database.repo = Repo.createRepo(database.config, database.repoInfo, database);
            }
        }
        // Path.EMPTY_PATH makes this the root, so child("FAN_BANNER") below reads the top-level
        // FAN_BANNER key.
        adConfig = new DatabaseReference(database.repo, Path.EMPTY_PATH);

        // initAds() runs only when this check passes, and before any ad setup below.
        if (AppUtils.isNetworkAvailable(TASplashScreen.this)) {
            initAds();
        }


        AudienceNetworkAds.initialize(this);
        // The completion callback is empty, so nothing here waits for SDK initialization; only the
        // fixed 2.5-second delay separates it from the ad load.
        OnInitializationCompleteListener listener = initializationStatus -> {

        };
        MobileAdsInitializer adsInitializer = MobileAdsInitializer.getInstance();
        adsInitializer.initialize(this, null, listener);


        // Both animations start now and play during the 2.5-second delay before the connectivity
        // check.
        ImageView splashLogo = findViewById(R.id.splash_logo);
        splashLogo.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ani_fade_in));
        ImageView splashText = findViewById(R.id.splash_text);
        splashText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ani_screen_in_up));



        // addValueEventListener delivers the current value and again after each change; none of
        // these listeners is removed, so AdConfig keeps tracking the database.
        adConfig.child("FAN_BANNER").addValueEventListener(new ValueEventListener() {
            // A cancelled listener leaves AdConfig.fanBanner at whatever it last held.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // String.valueOf turns a missing key's null value into the text null, so after the
                // first callback the field is never a null reference.
                String fanBanner = String.valueOf(dataSnapshot.getValue());
                AdConfig.fanBanner = fanBanner;
            }
        });

        // Same pattern as FAN_BANNER, feeding AdConfig.fanNative.
        adConfig.child("FAN_NATIVE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String fanNative = String.valueOf(dataSnapshot.getValue());
                AdConfig.fanNative = fanNative;
            }
        });

        // Same pattern, feeding AdConfig.fanInterstitial.
        adConfig.child("FAN_INTERSTITIAL").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String fanInterstitial = String.valueOf(dataSnapshot.getValue());
                AdConfig.fanInterstitial = fanInterstitial;
            }
        });

        // Same pattern, feeding AdConfig.amBanner.
        adConfig.child("AM_BANNER").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String amBanner = String.valueOf(dataSnapshot.getValue());
                AdConfig.amBanner = amBanner;
            }
        });

        // Same pattern, feeding AdConfig.amNativeAdvance.
        adConfig.child("AM_NATIVE_ADVANCE").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String amNativeAdvance = String.valueOf(dataSnapshot.getValue());
                AdConfig.amNativeAdvance = amNativeAdvance;
            }
        });


        // Same pattern, feeding AdConfig.amInterstitial.
        adConfig.child("AM_INTERSTITIAL").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String amInterstitial = String.valueOf(dataSnapshot.getValue());
                AdConfig.amInterstitial = amInterstitial;
            }
        });

        // The delayed task reads AdConfig.amAppOpen, so the ad unit it loads is whatever this
        // listener has written by then, or the field's prior value if no callback has arrived.
        adConfig.child("AM_APP_OPEN").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String amAppOpen = String.valueOf(dataSnapshot.getValue());
                AdConfig.amAppOpen = amAppOpen;
            }
        });


        // new Handler() binds to the main thread's looper, since onCreate runs there, so the check
        // runs on the UI thread 2500 ms later.
        new Handler().postDelayed(() -> {
            // The device counts as online if any network reports CONNECTED. A null manager or a
            // null array counts as offline.
            ConnectivityManager connectivityManager = (ConnectivityManager) adHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (NetworkInfo networkInfo : allNetworkInfo) {
                        // Example: Wi-Fi DISCONNECTED and mobile CONNECTED gives true at the
                        // second entry, where the loop stops.
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                    }
                }
            }
            if (isConnected) {
                // Load the app open ad; the main screen opens if loading fails
                String adUnitId = AdConfig.amAppOpen;
                InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                InternalAdRequest adRequest = new InternalAdRequest(requestBuilder);
                AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        // A loaded ad is shown over this activity and its full-screen events go to
                        // a TrendingAdListener; this path itself never calls openMainScreen.
                        AppOpenAd appOpenAd = (AppOpenAd) ad;
                        appOpenAd.show(TASplashScreen.this);
                        appOpenAd.setFullScreenContentCallback(new TrendingAdListener(TASplashScreen.this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // On failure the main screen opens after openMainScreen's own 2.5-second
                        // delay, about 5 seconds plus load time after onCreate.
                        openMainScreen();
                    }
                };
                Preconditions.checkNotNull(TASplashScreen.this, "Context cannot be null.");
                // If AdConfig.amAppOpen is still null when this runs, checkNotNull throws a
                // NullPointerException inside the posted task.
                Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
                AdapterCreator adapterCreator = new AdapterCreator();
                try {
                    AdSizeParcel adSize = AdSizeParcel.appOpen();
                    ClientFactory clientApi = ClientFactoryHolder.INSTANCE.clientFactory;
                    AppOpenAdManager adManager = (AppOpenAdManager) new AppOpenAdManagerFactory(clientApi, TASplashScreen.this, adSize, adUnitId, adapterCreator).create(TASplashScreen.this, false);
                    adManager.setOrientation(new AppOpenOrientation(1));
                    // The load callback is wrapped with the unit ID and registered before loadAd,
                    // so the load result has a callback to reach.
                    adManager.setLoadCallback(new AppOpenAdLoadCallbackWrapper(loadCallback, adUnitId));
                    adManager.loadAd(AdRequestParcel.create(TASplashScreen.this, adRequest));
                } catch (RemoteException e) {
                    AdsLogger.warnRemoteCall("#007 Could not call remote method.", e);
                }

            } else {
                // Offline, the user sees a toast and finishAffinity closes this activity and those
                // below it in the task with the same affinity.
                Toast.makeText(TASplashScreen.this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
                finishAffinity();
            }
        }, 2500);
    }

    /**
     * Moves from the splash to MainDesActivity after a further 2.5 seconds; called when the app
     * open ad fails to load.
     */
    public void openMainScreen() {

        new Handler().postDelayed(() -> {
            startActivity(new Intent(TASplashScreen.this, MainDesActivity.class));
            // finish() drops the splash from the back stack, so Back from the main screen does not
            // return here.
            finish();
        }, 2500);
    }
}
