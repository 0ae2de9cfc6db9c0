/*
 * Builds an exit screen that fills one container with a native ad and offers rate, continue and
 * quit buttons. A Google native ad loader is put together step by step: the loaded listener and
 * the failure listener go on the builder, the builder becomes an AdLoader, and only then is the
 * request sent. A loaded Google ad fills the large template and hides the square placeholder
 * image. A failed Google load starts a Facebook Audience Network native request that renders its
 * own view into the same container, or shows the placeholder again if that request also errors.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientFactoryHolder;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilderFactory;

import com.lordevel.lighting.R;
import com.lordevel.lighting.edgelighting.CommonUse.TemplateView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import app.common.ads.config.AdConfig;
import app.utils.AppUtils;
import app.ui.holder.BaseHolder;

public class ExitActivity extends AppCompatActivity {

    public TextView rateButton;
    public TextView continueButton;
    public TextView exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // These are final because the ad callbacks below read them, and those callbacks run after
        // onCreate has returned.
        final FrameLayout frameLayout = findViewById(R.id.am_native_advance);
        final ImageView imageView = findViewById(R.id.img_square);

        // Inflate the native ad templates into the container
        LayoutInflater layoutInflater = LayoutInflater.from(ExitActivity.this);
        // attachToRoot is false, so the inflated view is not added yet. It is added by hand once
        // the container has been emptied.
        View templateView = layoutInflater.inflate(R.layout.am_activity_native_ads_temp, frameLayout, false);

        // Both templates stay hidden until an ad is loaded
        final TemplateView largeTemplate = templateView.findViewById(R.id.my_template_large);
        final TemplateView smallTemplate = templateView.findViewById(R.id.my_template_small);

        smallTemplate.setVisibility(View.GONE);
        largeTemplate.setVisibility(View.GONE);

        // Emptying the container first leaves the template view as its only child. A later
        // Facebook ad view is then added after it.
        frameLayout.removeAllViews();
        frameLayout.addView(templateView);

        // Ad unit id for the Google request, read from AdConfig when the screen is created.
        String adId = AdConfig.amNativeAdvance;

        Preconditions.checkNotNull(this, "context cannot be null");
        ClientFactory clientFactory = ClientFactoryHolder.INSTANCE.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // getClass() throws NullPointerException if the holder's factory is null, so a missing
        // factory fails here before any builder is made.
        clientFactory.getClass();
        // The ad-loaded and onAdFailedToLoad(int) listeners below are attached to this builder
        // before build() is called. Listeners added after that call would not be part of the built
        // loader.
        final NativeAdLoaderBuilder adLoaderBuilder = (NativeAdLoaderBuilder) new NativeAdLoaderBuilderFactory(clientFactory, this, adId, adapterCreator).create(this, false);

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                // Only the large template is shown and filled, and the small one stays GONE. A
                // default BaseHolder is set as the styles before the ad is bound.
                BaseHolder styles = new BaseHolder();
                largeTemplate.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                largeTemplate.setStyles(styles);
                largeTemplate.setNativeAd(loadedAd);
            }
        };

        try {
            // A RemoteException here is only logged, and the loader is still built and the request
            // still sent.
            adLoaderBuilder.addNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(nativeAdLoadedListener));
        } catch (RemoteException e) {
            AdsLogger.warn("Failed to add google native ad listener", e);
        }

        // When onAdFailedToLoad(int) is called, a Facebook native ad is requested for the same
        // container as a second source.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Because it is created inside the callback, the Facebook request is made only
                // after the Google request has failed. Its placement id comes from
                // AdConfig.fanNative.
                final NativeAd nativeAd = new NativeAd(ExitActivity.this, AdConfig.fanNative);

                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }

                    // Shows the placeholder again, since neither source produced an ad.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        imageView.setVisibility(View.VISIBLE);
                    }

                    // The ad is rendered with the HEIGHT_300 template and added to the container
                    // after the template view. The Google templates stay GONE on this path because
                    // no Google ad loaded.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                        View adView = NativeAdView.render(ExitActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);

                        if (imageView != null)
                            imageView.setVisibility(View.GONE);

                        // Add the Native Ad View to the ad container
                        frameLayout.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback

                    }
                };

                // Request an ad
                nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
            }
        };

        try {
            // As with the loaded listener, a RemoteException is only logged, and building and
            // loading go on.
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLogger.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader = null;
        try {
            // Wraps the built loader together with this context. Both are read back when the
            // request is sent below.
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e) {
            AdsLogger.error("Failed to build AdLoader.", e);
        }

        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // The request is created from the builder only after its test device list has been filled.
        InternalAdRequest request = new InternalAdRequest(requestBuilder);

        try {
            // Sends the request. The result arrives later, either through the loaded listener or
            // through onAdFailedToLoad.
            adLoader.loader.loadAd(AdRequestParcel.create(adLoader.context, request));
        } catch (RemoteException e) {
            AdsLogger.error("Failed to load ad.", e);
        }

        rateButton = findViewById(R.id.btnRate);
        continueButton = findViewById(R.id.btnContinue);
        exitButton = findViewById(R.id.closeApp);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this app's own package name to the rating helper.
                AppUtils.rateApp(ExitActivity.this, getPackageName());
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainDesActivity without finishing this screen, so the exit screen stays
                // below it in the back stack.
                startActivity(new Intent(ExitActivity.this, MainDesActivity.class));
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity() finishes this activity and every activity below it in the
                // current task that shares its affinity, not just this screen.
                finishAffinity();
            }
        });
    }
}
