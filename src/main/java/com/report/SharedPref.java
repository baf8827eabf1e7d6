/*
 * Reads and writes string preferences in a private file, opening it again on each call through the
 * stored context.
 */
package com.report;

import android.content.Context;
import android.content.SharedPreferences;

/** The report module's own preferences, file "REPORT_SHARED_PREF". */
public final class SharedPref {

    public final Context context;

    public SharedPref(Context context) {
        // Keeps the application context when there is one, so a passed Activity is not held here.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences("REPORT_SHARED_PREF", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
