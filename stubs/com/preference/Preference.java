// Stand-in for PowerPreference's Preference: string values in one SharedPreferences file.
package com.preference;

import android.content.SharedPreferences;

public class Preference {
    private final SharedPreferences prefs;

    Preference(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
