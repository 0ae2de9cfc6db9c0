/*
 * Static ad id strings shared across the app. Each is written elsewhere and read at any time, so a
 * reader can still see an empty value.
 */
package app.common.ads.config;

/**
 * The ad unit and placement ids, filled by the splash screen from the database. Each starts empty,
 * never null, because the splash reads amAppOpen before the database can answer.
 */
public class AdConfig {
    public static String fanBanner = "";
    public static String fanNative = "";
    public static String fanInterstitial = "";
    public static String amBanner = "";
    public static String amNativeAdvance = "";
    public static String amInterstitial = "";
    public static String amAppOpen = "";
}
