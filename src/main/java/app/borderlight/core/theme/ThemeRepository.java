/*
 * Keeps a list of chosen theme colour items and an activity reference in static fields shared by
 * every screen. Callers read the live list and clear it in place.
 */
package app.borderlight.core.theme;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import unsplash.model.ColorItem;

/**
 * The themes picked for a batch action and the activity that asked for them; the home screen's
 * background row clears a pending selection instead of navigating.
 */
public class ThemeRepository {

    public static Activity activity;

    /**
     * Final, so getSelectedThemes always returns this same list, and clearing it empties it for
     * every holder.
     */
    public static final List<ColorItem> selectedThemes = new ArrayList<>();

    public static List<ColorItem> getSelectedThemes() {
        return selectedThemes;
    }

    public static void clearSelectedThemes() {
        selectedThemes.clear();
    }
}
