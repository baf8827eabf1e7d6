package com.mitavio.sdk;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SegmentConfig extends BaseAdConfig {

    /** Parsed entries keyed by their JSON key. */
    public ConcurrentHashMap<String, ResponseData> entries;

    /**
     * Parses the JSON object that is stored as a string under {@code JsonKeys.ENTRIES}.
     * @param wrappedValue JSON text holding that string
     * @return parsed SegmentConfig, or null if the input is empty, malformed or has no readable entry
     */
    public static SegmentConfig parse(String wrappedValue) {
        if (TextUtils.isEmpty(wrappedValue)) {
            return null;
        }
        try {
            JSONObject wrapper = new JSONObject(wrappedValue);
            String raw = wrapper.optString(JsonKeys.ENTRIES);
            if (TextUtils.isEmpty(raw)) {
                return null;
            }
            ConcurrentHashMap<String, ResponseData> result = new ConcurrentHashMap<>();
            JSONObject obj = new JSONObject(raw);
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                // Each entry is parsed in its own try, so one bad entry is dropped without losing
                // the rest.
                try {
                    String key = it.next();
                    JSONObject itemJson = obj.optJSONObject(key);
                    // Keys whose value is not a JSON object are skipped.
                    if (itemJson == null) {
                        continue;
                    }
                    ResponseData data = new ResponseData();
                    data.message = itemJson.optString(JsonKeys.MESSAGE);
                    String payload = itemJson.optString(JsonKeys.ITEMS);
                    // items stays unset for an empty payload. A malformed payload drops the whole
                    // entry.
                    if (!TextUtils.isEmpty(payload)) {
                        data.items = new JSONArray(payload);
                    }
                    result.put(key, data);
                } catch (Exception ignored) {
                }
            }
            if (result.isEmpty()) {
                return null;
            }
            SegmentConfig config = new SegmentConfig();
            config.entries = result;
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        // Always empty, whatever the entries.
        return "";
    }
}
