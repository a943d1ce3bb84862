/*
 * Wraps a single private SharedPreferences file with typed get and set helpers for strings, ints
 * and booleans. Each write is applied asynchronously.
 */
package today.khmerpress.letquiz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own key-value store: cached server lists, the cached profile, settings and counters,
 * all in one preferences file.
 */
public class AppSharedPreferences {

    private static final String PREFERENCES_NAME = "letquiz_preferences";

    private final SharedPreferences preferences;

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private AppSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call makes a new wrapper, but Android returns the same SharedPreferences object for the
     * same file name, so every wrapper sees the same data.
     */
    public static AppSharedPreferences getPreferences(Context context) {
        return new AppSharedPreferences(context);
    }

    public String getStringData(String key, String defaultValue) {
        // Returns defaultValue when the key is missing. If the key holds a value of another type,
        // it throws ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public void setStringData(String key, String value) {
        // apply updates memory immediately, so a read right after this sees the new value. The
        // write to disk happens later.
        preferences.edit().putString(key, value).apply();
    }

    public int getIntData(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * There is no matching getter here, so booleans can only be read through SharedPreferences
     * directly.
     */
    public void setBoolData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
