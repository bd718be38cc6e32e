/*
 * Reads and writes the context's default SharedPreferences file; missing keys read as "", 0 or
 * false.
 */
package com.sw.huomadianjing.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Sp 帮助类编写
 */

public class SpHelper {

    private SharedPreferences preferences;
    /**
     * Created once in the constructor and shared by every put and by clear, each of which commits
     * its pending change.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    public SpHelper(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }


    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread before returning, unlike apply().
        editor.commit();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void clear() {
        // Removes every key in the default preferences file, including keys written by other code
        // that uses the same file.
        editor.clear();
        editor.commit();
    }
}
