package com.lordevel.lighting.edgelighting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.f.b.b.a.b0.b.l0;
import c.f.b.b.a.c_2;
import c.f.b.b.a.e_2;
import c.f.b.b.d.k;
import c.f.b.b.g.a.cb;
import c.f.b.b.g.a.in2;
import c.f.b.b.g.a.jn2;
import c.f.b.b.g.a.kk2;
import c.f.b.b.g.a.ll2;
import c.f.b.b.g.a.p5;
import c.f.b.b.g.a.qk2;
import c.f.b.b.g.a.rj2;
import c.f.b.b.g.a.vk2;
import c.f.b.b.g.a.yj2;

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

/**
 * Exit screen opened on back press from MainDesActivity. It offers rate, continue and exit
 * buttons, with a native ad shown above them.
 */
public class ExitActivity extends AppCompatActivity {

    public TextView rateButton;
    public TextView continueButton;
    public TextView exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        final FrameLayout frameLayout = findViewById(R.id.am_native_advance);
        final ImageView imageView = findViewById(R.id.img_square);

        // Inflate the native ad templates into the container
        LayoutInflater layoutInflater = LayoutInflater.from(ExitActivity.this);
        View v = layoutInflater.inflate(R.layout.am_activity_native_ads_temp, frameLayout, false);

        // Both templates stay hidden until an ad is loaded
        final TemplateView largeTemplate = v.findViewById(R.id.my_template_large);
        final TemplateView smallTemplate = v.findViewById(R.id.my_template_small);

        // Only the large template is ever made visible, when a Google native ad arrives. The small
        // one stays GONE for the life of this screen.
        smallTemplate.setVisibility(View.GONE);
        largeTemplate.setVisibility(View.GONE);

        // The container is emptied so the inflated template view is its only child. A Facebook ad
        // view may later be appended beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(v);

        String adId = AdConfig.amNativeAdvance;

        l0.k(this, "context cannot be null");
        kk2 clientFactory = vk2.a.c;
        cb adapterCreator = new cb();
        clientFactory.getClass();
        // The ad-loaded and s(int) listeners below are attached to this builder before d4() is
        // called. Listeners added after that call would not be part of the built loader.
        final ll2 adLoaderBuilder = (ll2) new qk2(clientFactory, this, adId, adapterCreator).b(this, false);

        c.f.b.b.a.x.k.a_2 nativeAdLoadedListener = new c.f.b.b.a.x.k.a_2() {
            @Override
            public void m(c.f.b.b.a.x.k loadedAd) {
                // The square image acts as a placeholder. It is hidden once the large template
                // holds an ad, so the two never show together.
                BaseHolder styles = new BaseHolder();
                largeTemplate.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                largeTemplate.setStyles(styles);
                largeTemplate.setNativeAd(loadedAd);
            }
        };

        try {
            adLoaderBuilder.f5(new p5(nativeAdLoadedListener));
        } catch (RemoteException e) {
            k.X1("Failed to add google native ad listener", e);
        }

        // When s(int) is called, a Facebook native ad is requested for the same container as a
        // second source.
        c_2 adListener = new c_2() {
            @Override
            public void s(int i) {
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

                    // Showing the square image again keeps a placeholder on screen when the
                    // Facebook request also yields no ad.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                        View adView = NativeAdView.render(ExitActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);

                        // The rendered 300-high ad view is appended after the template view.
                        // Nothing already in the container is removed.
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
            adLoaderBuilder.y0(new rj2(adListener));
        } catch (RemoteException e) {
            k.X1("Failed to set AdListener.", e);
        }

        e_2 adLoader = null;
        try {
            adLoader = new e_2(this, adLoaderBuilder.d4());
        } catch (RemoteException e) {
            k.T1("Failed to build AdLoader.", e);
        }

        in2 requestBuilder = new in2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        jn2 request = new jn2(requestBuilder);

        try {
            adLoader.b.W0(yj2.a(adLoader.a, request));
        } catch (RemoteException e) {
            k.T1("Failed to load ad.", e);
        }

        rateButton = (TextView) findViewById(R.id.btnRate);
        continueButton = (TextView) findViewById(R.id.btnContinue);
        exitButton = (TextView) findViewById(R.id.closeApp);

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ExitActivity.this;
                AppUtils.rateApp(activity, activity.getPackageName());
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainDesActivity without finishing this activity.
                startActivity(new Intent(ExitActivity.this, MainDesActivity.class));
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it with the same
                // affinity, so MainDesActivity is closed as well.
                finishAffinity();
            }
        });
    }
}
