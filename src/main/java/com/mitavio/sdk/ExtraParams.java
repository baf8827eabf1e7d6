/*
 * Carries app and placement identifiers read from a JSON object and writes them back out as JSON.
 * Most fields use different output keys (JsonKeys.OUT_*) from the input keys; version uses the
 * same key both ways. The creative fields are set by neither the constructor nor toJson, so they
 * stay null unless assigned directly.
 */
package com.mitavio.sdk;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtraParams {
    // The creative read from a shown ad's response (AdResponseParser).
    public String source;
    public String title;
    public String callToAction;
    public String iconUrl;
    public String description;
    public String imageUrl;
    public String clickUrl;

    public String version;

    public String appKey;

    public String region;

    public String channel;

    public String placementId;

    public String sdkKey;
    public String adType;
    public String appId;

    /**
     * optString with an empty default means a missing key reads as an empty string, never null. A
     * null json argument throws NullPointerException.
     */
    public ExtraParams(JSONObject json) {
        this.appId = json.optString(JsonKeys.APP_ID, "");
        this.appKey = json.optString(JsonKeys.APP_KEY, "");
        this.placementId = json.optString(JsonKeys.PLACEMENT_ID, "");
        this.sdkKey = json.optString(JsonKeys.SDK_KEY, "");
        this.region = json.optString(JsonKeys.REGION, "");
        this.adType = json.optString(JsonKeys.AD_TYPE, "");
        this.channel = json.optString(JsonKeys.CHANNEL, "");
        this.version = json.optString(JsonKeys.VERSION, "");
    }

    public final JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            // Each put is guarded by a check that its key constant is non-empty, so a blank
            // constant leaves that field out. With the no-arg constructor the values are null, and
            // org.json's put with a null value leaves the key absent.
            if (!TextUtils.isEmpty(JsonKeys.VERSION)) {
                object.put(JsonKeys.VERSION, this.version);
            }

            if (!TextUtils.isEmpty(JsonKeys.OUT_APP_KEY)) {
                object.put(JsonKeys.OUT_APP_KEY, this.appKey);
            }

            if (!TextUtils.isEmpty(JsonKeys.OUT_REGION)) {
                object.put(JsonKeys.OUT_REGION, this.region);
            }

            if (!TextUtils.isEmpty(JsonKeys.OUT_CHANNEL)) {
                object.put(JsonKeys.OUT_CHANNEL, this.channel);
            }

            if (!TextUtils.isEmpty(JsonKeys.OUT_PLACEMENT_ID)) {
                object.put(JsonKeys.OUT_PLACEMENT_ID, this.placementId);
            }

            if (!TextUtils.isEmpty(JsonKeys.OUT_SDK_KEY)) {
                object.put(JsonKeys.OUT_SDK_KEY, this.sdkKey);
            }

            if (!TextUtils.isEmpty(JsonKeys.OUT_AD_TYPE)) {
                object.put(JsonKeys.OUT_AD_TYPE, this.adType);
            }

            if (!TextUtils.isEmpty(JsonKeys.OUT_APP_ID)) {
                object.put(JsonKeys.OUT_APP_ID, this.appId);
            }
        } catch (JSONException e) {
            // Wrapped as an unchecked exception, so callers do not have to declare JSONException.
            throw new RuntimeException(e);
        }

        return object;
    }

    @Override
    public final String toString() {
        // Always empty, so logging an instance shows none of its values.
        return "";
    }

    /**
     * Leaves every field null. This differs from the JSON constructor, which yields empty strings.
     */
    public ExtraParams() {
    }
}
