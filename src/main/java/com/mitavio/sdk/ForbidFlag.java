package com.mitavio.sdk;

/**
 * Whether the install channel (MMKV "data3") forbids the Meta network, as first read by
 * {@link AdapterRegistry#isAdsAllowed()}; null until then.
 */
public final class ForbidFlag {
    public static Boolean forbidden;

    private ForbidFlag() {
    }
}
