// Stand-in for Tencent's MMKV key-value store. The served AAR works only through its Android JNI
// library, which cannot load on a JVM (Robolectric); this one keeps the same calls over
// SharedPreferences, one file per store id. Only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        // SharedPreferences throws on a file name that holds a path separator, so slashes become
        // underscores; ids such as "a/b" and "a_b", which MMKV keeps apart, then share one store
        // in this stub.
        return new MMKV(context.getSharedPreferences(id.replace('/', '_'), Context.MODE_PRIVATE));
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean def) { return prefs.getBoolean(key, def); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { return prefs.getInt(key, def); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { return prefs.getLong(key, def); }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float def) { return prefs.getFloat(key, def); }
    public boolean encode(String key, float value) { return prefs.edit().putFloat(key, value).commit(); }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) { return prefs.getString(key, def); }
    public String getString(String key, String def) { return decodeString(key, def); }

    public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return prefs.edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return prefs.edit().putLong(key, value).commit(); }
    public boolean encode(String key, double value) { return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit(); }
    public double decodeDouble(String key) { return decodeDouble(key, 0.0); }
    public double decodeDouble(String key, double def) { return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : def; }
    public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }

    public void removeValueForKey(String key) { prefs.edit().remove(key).commit(); }

    public boolean commit() { return true; }
}
