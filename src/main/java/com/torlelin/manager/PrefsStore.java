/*
 * Holds one process-wide wrapper around the private SharedPreferences file "torlelin"; initialize
 * must run with a Context before getInstance, which otherwise throws IllegalStateException. Writes
 * use apply and return before the data reaches disk, except clear, which uses commit and returns
 * whether it succeeded.
 */
package com.torlelin.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Wraps the private SharedPreferences file "torlelin".
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    private static PrefsStore instance;

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException(PrefsStore.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Later calls keep the first instance, whatever Context they pass.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
    }
    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences("torlelin", Context.MODE_PRIVATE);
    }

    public boolean clear() {
        return prefs.edit().clear().commit();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key, boolean arg) {
        return prefs.getBoolean(key, arg);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void putString(String key, String data) {
        prefs.edit().putString(key, data).apply();
    }

    public String getValue(String key) {
        return getString(key);
    }

    public void putBoolean2(String key, boolean arg) {
        putBoolean(key, arg);
    }

    public void put(String key, String data) {
        putString(key, data);
    }

    public void putBoolean(String key, boolean arg) {
        prefs.edit().putBoolean(key, arg).apply();
    }
}
