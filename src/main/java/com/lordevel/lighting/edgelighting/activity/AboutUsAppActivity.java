/*
 * Shows the about screen: the installed version name read from the package manager, a back button,
 * and a tap target for the privacy policy. A tap on that target stores "PrivacyPolicyActivity" in
 * the shared static AppNavState.target and calls AppUtils.openActivity. The receiver, registered
 * in onResume for the action made of the package name plus ".PrivacyPolicyActivity", starts the
 * policy screen only while that target still matches. The window ignores touches from onPause
 * until the next onResume.
 */
package com.lordevel.lighting.edgelighting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lighting.edge.main.state.AppNavState;
import app.utils.AppUtils;

import com.lordevel.lighting.R;

public class AboutUsAppActivity extends BaseAppActivity {

    /**
     * Bound in onCreate right after setContentView, so none of these is usable before then.
     */
    public ImageView backButton;
    public TextView toolbarTitle, versionText;
    public LinearLayout policiesLayout;
    // Opens the privacy policy when the pending navigation target matches
    public BroadcastReceiver privacyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The target works as a one-shot handshake: it is reset to an empty string after the
            // policy screen starts, so a repeat of the broadcast does nothing until a click sets
            // it again.
            if (AppNavState.target.equals("PrivacyPolicyActivity")) {
                startActivity(new Intent(AboutUsAppActivity.this, PrivacyPolicyActivity.class));
                AppNavState.target = "";
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_about_us);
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
        versionText = findViewById(R.id.version);
        policiesLayout = findViewById(R.id.read_policies);

        toolbarTitle.setText("About");

        // Lets the window extend past the screen bounds, so the layout can draw under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for no optional package details; only versionName from the manifest is
            // used below.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packageInfo.versionName;
        // For example, a versionName of "2.1" is shown as "Version 2.1".
        versionText.setText("Version " + version);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AboutUsAppActivity.this.onBackPressed();
            }
        });

        policiesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before openActivity so that the receiver's equality check can pass if the
                // matching broadcast arrives.
                AppNavState.target = "PrivacyPolicyActivity";

                AppUtils.openActivity(AboutUsAppActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(privacyReceiver);
    }

    @Override
    public void onPause() {
        // Blocks touches while another screen takes over, so taps during the transition are not
        // handled here; onResume clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onResume();
        registerReceiver(privacyReceiver, new IntentFilter(getPackageName() + ".PrivacyPolicyActivity"));
    }
}
