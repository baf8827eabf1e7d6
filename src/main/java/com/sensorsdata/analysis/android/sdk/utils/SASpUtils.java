/*
 * Wraps one lazily opened SharedPreferences file. Each accessor resolves the file through prefs(),
 * which falls back to the context AppUtils knows. While no context exists, reads return the
 * caller's default and writes are dropped. Writes use apply, so they reach disk later but later
 * reads see them at once.
 */
package com.sensorsdata.analysis.android.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics SDK's own key-value store (SharedPreferences file "sa_sp"). Flags are booleans set
 * once.
 */
public final class SASpUtils {

    private static final String FILE = "sa_sp";
    private static volatile SharedPreferences prefs;

    private SASpUtils() {
    }

    public static void init(Context context) {
        // Only the first non-null context opens the file; later calls keep that instance.
        if (prefs == null && context != null) {
            prefs = AppUtils.getAppContext(context).getSharedPreferences(FILE, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            // Lets callers that never called init reach the store once any context is known.
            init(AppUtils.getAppContext(null));
        }
        return prefs;
    }

    public static String getString(String key, String def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getString(key, def);
    }

    public static void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString(key, value).apply();
    }

    public static long getLong(String key, long def) {
        SharedPreferences p = prefs();
        if (p == null) return def;
        try {
            // getLong throws when this key holds a value of another type; the default is returned
            // in that case.
            return p.getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putLong(String key, long value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().remove(key).apply();
    }

    public static boolean isFlagSet(String key) {
        SharedPreferences p = prefs();
        // An unset flag reads as false; setFlag only ever writes true, and remove clears it.
        return p != null && p.getBoolean(key, false);
    }

    public static void setFlag(String key) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean(key, true).apply();
    }

    /** The store itself, for int values. */
    public static Store getStore() {
        return Store.INSTANCE;
    }

    /** Int values of the store. */
    public static final class Store {
        static final Store INSTANCE = new Store();

        /**
         * Takes the value before the key, unlike the other setters.
         */
        public void putInt(int value, String key) {
            SharedPreferences p = prefs();
            if (p != null) p.edit().putInt(key, value).apply();
        }

        public int getInt(String key, int def) {
            SharedPreferences p = prefs();
            return p == null ? def : p.getInt(key, def);
        }
    }
}
