package com.mitavio.sdk;

/**
 * JSON field names of the SDK's own documents. {@link ExtraParams} reads a network's parameters
 * under the plain keys and writes them back under the OUT_ keys (the form the ad request sends);
 * {@link SegmentConfig} reads its entry map under ENTRIES, MESSAGE and ITEMS.
 */
public final class JsonKeys {

    private JsonKeys() {
    }

    // ---- network parameters as configured
    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";
    public static final String PLACEMENT_ID = "placement_id";
    public static final String SDK_KEY = "sdk_key";
    public static final String REGION = "region";
    public static final String AD_TYPE = "ad_type";
    public static final String CHANNEL = "channel";
    public static final String VERSION = "version";

    // ---- network parameters as sent with a request
    public static final String OUT_APP_ID = "appId";
    public static final String OUT_APP_KEY = "appKey";
    public static final String OUT_PLACEMENT_ID = "placementId";
    public static final String OUT_SDK_KEY = "sdkKey";
    public static final String OUT_REGION = "area";
    public static final String OUT_AD_TYPE = "adType";
    public static final String OUT_CHANNEL = "channelId";

    // ---- segment configuration
    public static final String ENTRIES = "entries";
    public static final String MESSAGE = "message";
    public static final String ITEMS = "items";
}
