package com.mitavio.sdk;

/** TopOn's app id and app key from the config, with its local strategy asset. */
public final class SettingKeyPair {
    public final String appId;
    public final String appKey;
    public final String assetPath;

    public SettingKeyPair(String appId, String appKey, String assetPath) {
        this.appId = appId;
        this.appKey = appKey;
        this.assetPath = assetPath == null ? "" : assetPath;
    }
}
