/*
 * Builds one shared wrapper on the first getInstance call, then reads and writes string values
 * through it in the app's private preferences file.
 */
package com.valnolix.craftrunner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the app's private SharedPreferences, named after its package.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply changes the in-memory values at once and writes them to disk in the background, so
        // a getString right after this call already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
