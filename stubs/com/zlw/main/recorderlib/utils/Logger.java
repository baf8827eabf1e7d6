// Stand-in for zhaolewei's RecordHelper recorder library (com.zlw.main.recorderlib, JitPack only,
// not served by any registry). Formats its message with String.format and logs it
// through android.util.Log. Own code.
package com.zlw.main.recorderlib.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    private static String format(String message, Object... args) {
        if (message == null) return "";
        try {
            return args == null || args.length == 0 ? message : String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }

    public static void d(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public static void i(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void w(String tag, String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public static void e(Throwable t, String tag, String message, Object... args) {
        Log.e(tag, format(message, args), t);
    }
}
