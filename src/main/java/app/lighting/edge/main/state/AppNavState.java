/*
 * Holds static state that any screen reads or writes directly, with no accessors and no locking.
 * AppUtils.openActivity builds its broadcast action from target. The crop and preview screens set
 * prefs or read themeNameExtra. The sixteen palettes each have six border colours.
 */
package app.lighting.edge.main.state;

import android.content.SharedPreferences;

import java.util.ArrayList;

import unsplash.model.UnsplashPhoto;

/**
 * State shared by the screens: the screen that the next "<package>.<name>" broadcast opens, the
 * "aspi.borderlight" preferences, the photos on the Unsplash grid, and the theme palettes.
 */
public class AppNavState {

    /**
     * The screen name that AppUtils.openActivity broadcasts; receivers open it and reset it to "".
     */
    public static String target = "";

    /**
     * The "aspi.borderlight" preferences, set by the screens that read them.
     */
    public static SharedPreferences prefs;

    /**
     * The photos the Unsplash grid shows.
     */
    public static ArrayList<UnsplashPhoto> displayedPhotos = new ArrayList<>();

    /**
     * The Unsplash list URL; the page number is appended.
     */
    public static String photosUrl = "https://api.unsplash.com/photos?per_page=30&page=";

    /**
     * The Unsplash search URL; the query, "&page=" and the page number are appended.
     */
    public static String searchUrl = "https://api.unsplash.com/search/photos?per_page=30&query=";

    /**
     * The intent extra that names the theme shown by the preview.
     */
    public static String themeNameExtra = "theme_name";

    // Six border colours for each theme, in the order of the settings screen's swatches.
    public static int[] theme1Colors = {0xFFFF0000, 0xFFFF00FF, 0xFF00FFFF, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00};
    /**
     * These arrays are public, static and mutable. Writing into one changes that palette for every
     * later reader in the process, and nothing here restores it.
     */
    public static int[] theme2Colors = {0xFFFF5722, 0xFFFF9800, 0xFFFFC107, 0xFFFFEB3B, 0xFFFF9800, 0xFFFF5722};
    public static int[] theme3Colors = {0xFF00BCD4, 0xFF03A9F4, 0xFF2196F3, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4};
    public static int[] theme4Colors = {0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFF009688, 0xFF8BC34A, 0xFF4CAF50};
    public static int[] theme5Colors = {0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7};
    public static int[] theme6Colors = {0xFFFFFFFF, 0xFF00E5FF, 0xFFFFFFFF, 0xFF00E5FF, 0xFFFFFFFF, 0xFF00E5FF};
    /**
     * Two-colour themes still write out six alternating entries, so every array lines up one to
     * one with the six swatches.
     */
    public static int[] theme7Colors = {0xFFFF1744, 0xFFFFFFFF, 0xFFFF1744, 0xFFFFFFFF, 0xFFFF1744, 0xFFFFFFFF};
    public static int[] theme8Colors = {0xFF76FF03, 0xFF1DE9B6, 0xFF00B0FF, 0xFF651FFF, 0xFFD500F9, 0xFFFF1744};
    public static int[] theme9Colors = {0xFFFFD600, 0xFFFF6D00, 0xFFFFD600, 0xFFFF6D00, 0xFFFFD600, 0xFFFF6D00};
    public static int[] theme10Colors = {0xFF18FFFF, 0xFF2979FF, 0xFF651FFF, 0xFF2979FF, 0xFF18FFFF, 0xFF2979FF};
    public static int[] theme11Colors = {0xFFF50057, 0xFFFF80AB, 0xFFF50057, 0xFFFF80AB, 0xFFF50057, 0xFFFF80AB};
    public static int[] theme12Colors = {0xFF00E676, 0xFF1DE9B6, 0xFF00E676, 0xFF1DE9B6, 0xFF00E676, 0xFF1DE9B6};
    public static int[] theme13Colors = {0xFFFFAB00, 0xFFFFFFFF, 0xFF2962FF, 0xFFFFAB00, 0xFFFFFFFF, 0xFF2962FF};
    public static int[] theme14Colors = {0xFFAA00FF, 0xFF6200EA, 0xFF304FFE, 0xFF6200EA, 0xFFAA00FF, 0xFF304FFE};
    public static int[] theme15Colors = {0xFFFF3D00, 0xFFDD2C00, 0xFFFFC400, 0xFFFF3D00, 0xFFDD2C00, 0xFFFFC400};
    /**
     * Each entry is a packed ARGB int whose top byte is 0xFF, so every colour is fully opaque.
     */
    public static int[] theme16Colors = {0xFFB2FF59, 0xFFEEFF41, 0xFFFFFF00, 0xFFB2FF59, 0xFFEEFF41, 0xFFFFFF00};
}
