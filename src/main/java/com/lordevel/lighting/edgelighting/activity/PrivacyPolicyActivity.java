/*
 * Displays a bundled HTML page in a WebView below a fixed toolbar title, with the back button
 * handled by PrivacyBackClickListener. Like the main screen, it runs the base activity's
 * background work on a new thread and blocks touches on its window between onPause and onResume.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listener.PrivacyBackClickListener;
import com.lordevel.lighting.R;

/**
 * Shows the privacy policy bundled in app assets. It is opened from MainDesActivity when
 * AppNavState.target is "PrivacyPolicyActivity".
 */
public class PrivacyPolicyActivity extends BaseAppActivity {

    public WebView webView;
    public ImageView backButton;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);

        // Runs on a new thread off the main thread, and the thread is neither kept nor joined.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runBackgroundWork();
            }
        }).start();

        backButton = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.toolbarTitle);
        webView = findViewById(R.id.webview);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );

        titleView.setText("Privacy Policy");
        webView.loadUrl("file:///android_asset/privacyPolicy.html");

        backButton.setOnClickListener(new PrivacyBackClickListener(this));
    }

    @Override
    public void onPause() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onResume();
    }
}
