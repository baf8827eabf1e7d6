/*
 * Keeps one PriceInfo per key in a static map and writes it to the MMKV-backed store, under a
 * prefixed key, after each change. get never reads storage: it creates a fresh record for a key
 * missing from memory. load must therefore run first to pick up a persisted record. Each add
 * method updates the record through PriceInfo, saves it and swallows any Throwable after printing
 * it.
 */
package com.mitavio.sdk;

import com.mitavio.sdk.api.OMAdSdk;

import java.util.HashMap;

/**
 * Keeps per-key {@link PriceInfo} records in memory and persists them.
 */
public final class PriceManager {

    /**
     * Keyed by the caller's key; only the storage key carries the prefix.
     */
    public static final HashMap<String, PriceInfo> cache = new HashMap<>();

    public static void save(String key, PriceInfo info) {
        if (OMAdSdk.getAppContext() != null) {
            MmkvStore.putString("l32NBjSj" + key, GsonHelper.INSTANCE.toJson(info));
        }
    }

    public static PriceInfo get(String key) {
        PriceInfo info;
        if (cache.containsKey(key)) {
            info = cache.get(key);
        } else {
            // The new record goes into the map but is stored only after the first add call saves
            // it.
            info = new PriceInfo(key);
            cache.put(key, info);
        }
        return info;
    }

    public static void addPrice(double price, String key) {
        try {
            PriceInfo info = get(key);
            if (info != null) {
                info.addPrice(price);
                save(key, info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void addBid(double price, String key) {
        try {
            PriceInfo info = get(key);
            if (info != null) {
                info.addBid(price);
                save(key, info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void addWin(double price, String key) {
        try {
            PriceInfo info = get(key);
            if (info != null) {
                info.addWin(price);
                save(key, info);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A record that parses replaces the in-memory one for the key. With no context or nothing
     * parsed, memory is left as it was.
     */
    public static void load(String key) {
        PriceInfo info = null;
        if (OMAdSdk.getAppContext() != null) {
            String json = MmkvStore.getString("l32NBjSj" + key);
            if (json == null) {
                // A missing stored value is parsed as the empty string rather than null.
                json = "";
            }
            info = (PriceInfo) GsonHelper.INSTANCE.fromJson(json, PriceInfo.class);
        }
        if (info != null) {
            cache.put(key, info);
        }
    }
}
