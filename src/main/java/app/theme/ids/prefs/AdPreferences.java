/*
 * Wraps one private preferences file. Reads go through the exposed field and writes through an int
 * setter.
 */
package app.theme.ids.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the ad configuration, the rating and the autostart prompt.
 */
public class AdPreferences {

    public final SharedPreferences preferences;

    public AdPreferences(Context context) {
        preferences = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE);
    }

    public void saveInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }
}
