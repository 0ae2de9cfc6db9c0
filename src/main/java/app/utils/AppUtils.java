/*
 * Static helpers that each take the calling screen or context. They cover the connectivity check,
 * navigation through a broadcast named by shared state, the store page, the share chooser, and
 * starting the main screen.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import app.lighting.edge.main.state.AppNavState;

import com.lordevel.lighting.edgelighting.activity.MainDesActivity;

/**
 * Helpers shared by the screens: the network check, navigation by broadcast, rating and sharing.
 */
public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline, because
        // getActiveNetworkInfo returns null when nothing is connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sends "<package>.<AppNavState.target>"; the screen registered for it opens the target.
     */
    public static void openActivity(Activity activity) {
        // The broadcast carries no extra, only the action string. AppNavState.target must
        // therefore be set before this call, and only a receiver registered for that exact action
        // reacts.
        activity.sendBroadcast(new Intent(activity.getPackageName() + "." + AppNavState.target));
    }

    /**
     * Opens the store page of the given package.
     */
    public static void rateApp(Context context, String packageName) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets this start from a non-activity context. With no app to handle the market
        // scheme, startActivity throws ActivityNotFoundException.
        context.startActivity(market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Shares the given text followed by the store link of the package.
     */
    public static void shareApp(Activity activity, String packageName, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The text and link are joined with no separator, so callers supply their own trailing
        // space or newline.
        share.putExtra(Intent.EXTRA_TEXT,
                text + "https://play.google.com/store/apps/details?id=" + packageName);
        // The chooser appears even when the user has set a default app for plain-text sends.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Opens the screen that follows the splash: the main screen.
     */
    public static void startNextScreen(Activity activity) {
        // The caller stays open; finishing it is the separate call below.
        activity.startActivity(new Intent(activity, MainDesActivity.class));
    }

    public static void finishScreen(Activity activity) {
        activity.finish();
    }
}
