package com.sensorsdata.analysis.android.sdk.utils;

import com.google.gson.Gson;

/** The SDK's shared Gson, made on first use by whoever needs it. */
public final class GsonUtils {
    public static Gson gson;

    private GsonUtils() {
    }
}
