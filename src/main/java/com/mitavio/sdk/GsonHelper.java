package com.mitavio.sdk;

import com.google.gson.Gson;

/** The SDK's one Gson, for its stored JSON (config, prices, eCPM records). */
public final class GsonHelper {
    public static final Gson INSTANCE = new Gson();
    public static final Gson gson = INSTANCE;

    private GsonHelper() {
    }

    public static String GsonString(Object value) {
        return INSTANCE.toJson(value);
    }
}
